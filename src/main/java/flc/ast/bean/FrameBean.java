package flc.ast.bean;

/**
 * One frame of the frame list: its thumbnail, the frame drawn over the photo and whether it is the
 * chosen one.
 */
public class FrameBean {
    private final int icon;
    /**
     * Drawable laid over the photo; icon is only the thumbnail shown in the list.
     */
    private final int showIcon;
    /**
     * Starts false because the constructor leaves it unset.
     */
    private boolean selected;

    public FrameBean(int icon, int showIcon) {
        this.icon = icon;
        this.showIcon = showIcon;
    }

    public int getIcon() {
        return icon;
    }

    public int getShowIcon() {
        return showIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
