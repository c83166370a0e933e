package flc.ast.bean;

/**
 * One crop choice: its name, its icon and the width/height ratio of the frame (-1 for free).
 */
public class TailorBean {
    private final String name;
    private final int icon;
    /**
     * Width over height, so 16:9 gives about 1.78. Real ratios are positive, so -1 cannot be
     * mistaken for one.
     */
    private final float ratio;
    private boolean selected;

    public TailorBean(String name, int icon, float ratio) {
        this.name = name;
        this.icon = icon;
        this.ratio = ratio;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public float getRatio() {
        return ratio;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
