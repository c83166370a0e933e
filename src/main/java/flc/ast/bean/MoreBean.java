package flc.ast.bean;

/**
 * One style or hot pick: its drawable resource id and the picker type it leads to.
 */
public class MoreBean {
    private final int icon;
    /**
     * Passed on as given; this class puts no range on it.
     */
    private final int type;

    public MoreBean(int icon, int type) {
        this.icon = icon;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
