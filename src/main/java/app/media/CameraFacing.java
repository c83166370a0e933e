/*
 * Camera facing choice, with BACK valued 0 and FRONT valued 1.
 */
package app.media;

public enum CameraFacing implements CameraOption {
    BACK(0),
    FRONT(1);

    public int value;

    CameraFacing(int value) {
        this.value = value;
    }
}
