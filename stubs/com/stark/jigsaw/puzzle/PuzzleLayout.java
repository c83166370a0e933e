// Stand-in for the jigsaw library's puzzle layout: the areas of a unit square that the pieces fill.
package com.stark.jigsaw.puzzle;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayout {
    /** Each area is a polygon, x0, y0, x1, y1, ... in fractions of the square's side. */
    protected final List<float[]> areas = new ArrayList<>();
    protected final int theme;

    protected PuzzleLayout(int theme) {
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public List<float[]> getAreas() {
        return areas;
    }
}
