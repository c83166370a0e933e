// Stand-in for the jigsaw library's slant layouts: theme 0 cuts the square into columns and theme 1 into rows, with slanted cuts.
package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberSlantLayout extends PuzzleLayout {

    public NumberSlantLayout(int pieceCount, int theme) {
        super(theme);
        for (int i = 0; i < pieceCount; i++) {
            float a0 = cut(i, pieceCount, 1), a1 = cut(i + 1, pieceCount, 1);
            float b0 = cut(i, pieceCount, -1), b1 = cut(i + 1, pieceCount, -1);
            float[] area = {a0, 0, a1, 0, b1, 1, b0, 1};
            if (theme == 1) {
                area = new float[]{0, a0, 1, b0, 1, b1, 0, a1};
            }
            areas.add(area);
        }
    }

    /** Where cut i of n meets one edge of the square: inner cuts lean by a tenth of the side. */
    private static float cut(int i, int n, int side) {
        return (float) i / n + (i > 0 && i < n ? 0.1f * side : 0);
    }
}
