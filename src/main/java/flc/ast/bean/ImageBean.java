package flc.ast.bean;

/**
 * One saved picture, by its file path.
 */
public class ImageBean {
    /**
     * Fixed at construction and handed to Glide unchanged by RecordAdapter.
     */
    private final String imgPath;

    public ImageBean(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPath() {
        return imgPath;
    }
}
