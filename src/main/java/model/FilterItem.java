package model;

import com.otaliastudios.cameraview.filter.Filter;

/**
 * One camera filter entry: its name, the filter object, its icon and whether it is the chosen one.
 */
public class FilterItem {
    private final String name;
    private final Filter filter;
    private final int icon;
    /**
     * The only mutable field; name, filter and icon are fixed at construction.
     */
    private boolean checked;

    public FilterItem(String name, Filter filter, int icon, boolean checked) {
        this.name = name;
        this.filter = filter;
        this.icon = icon;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public Filter getFilter() {
        return filter;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes this item only; other items keep their flags.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
