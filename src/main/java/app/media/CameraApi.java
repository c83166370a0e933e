/*
 * Camera API choice, with CAMERA1 valued 0 and CAMERA2 valued 1.
 */
package app.media;

public enum CameraApi implements CameraOption {
    CAMERA1(0),
    CAMERA2(1);

    public int value;

    CameraApi(int value) {
        this.value = value;
    }
}
