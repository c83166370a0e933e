/*
 * Video encoder options, each carrying an int value from 0 to 2.
 */
package app.media;

public enum VideoEncoder implements CameraOption {
    DEVICE_DEFAULT(0),
    H_263(1),
    H_264(2);

    public int value;

    VideoEncoder(int value) {
        this.value = value;
    }
}
