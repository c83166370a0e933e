/*
 * Capture mode choice, with PICTURE valued 0 and VIDEO valued 1.
 */
package app.media;

public enum CaptureMode implements CameraOption {
    PICTURE(0),
    VIDEO(1);

    public int value;

    CaptureMode(int value) {
        this.value = value;
    }
}
