// Stand-in for the jigsaw library's straight layouts: rows of equal cells, the theme choosing the number of rows.
package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberStraightLayout extends PuzzleLayout {

    public NumberStraightLayout(int pieceCount, int theme) {
        super(theme);
        // Theme 0 has the rows of the most even grid, each next theme one row more, wrapping to a single row.
        int rows = (theme + (int) Math.ceil(Math.sqrt(pieceCount)) - 1) % pieceCount + 1;
        for (int r = 0; r < rows; r++) {
            int cells = pieceCount / rows + (r < pieceCount % rows ? 1 : 0);
            float top = (float) r / rows, bottom = (float) (r + 1) / rows;
            for (int c = 0; c < cells; c++) {
                float left = (float) c / cells, right = (float) (c + 1) / cells;
                areas.add(new float[]{left, top, right, top, right, bottom, left, bottom});
            }
        }
    }
}
