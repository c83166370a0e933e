/*
 * Two-state option, with OFF valued 0 and ON valued 1.
 */
package app.media;

public enum SwitchState implements CameraOption {
    OFF(0),
    ON(1);

    public int value;

    SwitchState(int value) {
        this.value = value;
    }
}
