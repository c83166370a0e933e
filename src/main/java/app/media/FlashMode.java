/*
 * Flash setting options, each carrying an int value from 0 to 3.
 */
package app.media;

public enum FlashMode implements CameraOption {
    OFF(0),
    ON(1),
    AUTO(2),
    TORCH(3);

    public int value;

    FlashMode(int value) {
        this.value = value;
    }
}
