package flc.ast.bean;

/**
 * One filter of the filter list: its name, its icon and whether it is the chosen one.
 */
public class FilterBean {
    private final String filterName;
    private final int filterIcon;
    /**
     * Starts false because the constructor leaves it unset; the chosen filter is marked through
     * setSelected.
     */
    private boolean selected;

    public FilterBean(String filterName, int filterIcon) {
        this.filterName = filterName;
        this.filterIcon = filterIcon;
    }

    public String getFilterName() {
        return filterName;
    }

    public int getFilterIcon() {
        return filterIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
