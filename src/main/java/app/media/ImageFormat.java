/*
 * Image format choice, with JPEG valued 0 and DNG valued 1.
 */
package app.media;

public enum ImageFormat implements CameraOption {
    JPEG(0),
    DNG(1);

    public int value;

    ImageFormat(int value) {
        this.value = value;
    }
}
