// Stand-in for the jigsaw library's layout catalogue: slant layouts for up to three pieces, straight ones for up to nine.
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {

    /** Every layout for pieceCount pieces, the slant ones first. */
    public static List<PuzzleLayout> getPuzzleLayouts(int pieceCount) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int theme = 0; pieceCount <= 3 && theme < Math.min(pieceCount, 2); theme++) {
            layouts.add(new NumberSlantLayout(pieceCount, theme));
        }
        for (int theme = 0; theme < pieceCount; theme++) {
            layouts.add(new NumberStraightLayout(pieceCount, theme));
        }
        return layouts;
    }

    /** type 0 slant, 1 straight. */
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
        return type == 0 ? new NumberSlantLayout(pieceCount, theme) : new NumberStraightLayout(pieceCount, theme);
    }
}
