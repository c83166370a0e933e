/*
 * Preview kind options, each carrying an int value from 0 to 2.
 */
package app.media;

public enum PreviewType implements CameraOption {
    SURFACE(0),
    TEXTURE(1),
    GL_SURFACE(2);

    public int value;

    PreviewType(int value) {
        this.value = value;
    }
}
