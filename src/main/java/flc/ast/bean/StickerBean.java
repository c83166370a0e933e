package flc.ast.bean;

/**
 * One sticker, by its drawable resource id.
 */
public class StickerBean {
    /**
     * Resource id used as given; nothing here checks that it names a drawable.
     */
    private final int stickerIcon;

    public StickerBean(int stickerIcon) {
        this.stickerIcon = stickerIcon;
    }

    public int getStickerIcon() {
        return stickerIcon;
    }
}
