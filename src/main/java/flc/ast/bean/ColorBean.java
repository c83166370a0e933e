package flc.ast.bean;

/**
 * One colour swatch, as a "#RRGGBB" string, and whether it is the chosen one.
 */
public class ColorBean {
    private final String color;
    /**
     * The only mutable field, so a list can move the selection without building new beans.
     */
    private boolean selected;

    public ColorBean(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
