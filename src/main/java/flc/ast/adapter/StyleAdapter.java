/*
 * Shows PuzzleLayout templates as small, non-interactive SquarePuzzleView previews and draws the
 * one at selectedPosition with a different line color. Two providers are registered: an
 * StkEmptyProvider and StyleProvider for view type 1.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.SquarePuzzleView;

import jian.ping.yirn.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class StyleAdapter extends StkProviderMultiAdapter<PuzzleLayout> {
    /**
     * Starts at 0, so the first layout is highlighted until a caller changes this and rebinds.
     */
    public int selectedPosition;

    public StyleAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(50));
        addItemProvider(new StyleProvider());
    }

    public class StyleProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_style;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            PuzzleLayout item = (PuzzleLayout) data;
            SquarePuzzleView puzzleView = helper.getView(R.id.styleImage);
            puzzleView.setNeedDrawLine(true);
            puzzleView.setNeedDrawOuterLine(true);
            // Touch is disabled, so the preview only draws the layout's cells and lines.
            puzzleView.setTouchEnable(false);
            puzzleView.setPuzzleLayout(item);
            // The selected item gets "#EB7A93" lines and all others "#AE999E". The color is set on
            // every bind, so recycled views do not keep a stale highlight.
            String color = selectedPosition == helper.getAdapterPosition() ? "#EB7A93" : "#AE999E";
            puzzleView.setLineColor(Color.parseColor(color));
        }
    }
}
