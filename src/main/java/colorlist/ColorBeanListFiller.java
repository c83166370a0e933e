package colorlist;

import java.util.List;

import flc.ast.bean.ColorBean;

/**
 * Fills colour lists for the swatch adapters.
 */
public class ColorBeanListFiller {

    /** Appends the colour, not selected. */
    public static void addColor(String color, List<ColorBean> list) {
        // The list is changed in place, and duplicates are not checked.
        list.add(new ColorBean(color, false));
    }
}
