/*
 * Grid drawing options, each carrying an int value from 0 to 3.
 */
package app.media;

public enum GridDrawMode implements CameraOption {
    OFF(0),
    DRAW_3X3(1),
    DRAW_4X4(2),
    DRAW_PHI(3);

    public int value;

    GridDrawMode(int value) {
        this.value = value;
    }
}
