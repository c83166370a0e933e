/*
 * Channel setting options, each carrying an int value from 0 to 3.
 */
package app.media;

public enum AudioChannelMode implements CameraOption {
    OFF(0),
    ON(1),
    MONO(2),
    STEREO(3);

    public int value;

    AudioChannelMode(int value) {
        this.value = value;
    }
}
