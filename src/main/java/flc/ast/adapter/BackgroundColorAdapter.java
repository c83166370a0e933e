/*
 * Binds each color string in the list to a swatch and shows the select view only on the item at
 * selectedPosition.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvColorStyleBinding;

import jian.ping.yirn.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BackgroundColorAdapter extends BaseDBRVAdapter<String, ItemRvColorStyleBinding> {
    /**
     * Starts at 0, so the first swatch is marked until a caller changes it; the mark moves only
     * when items are rebound.
     */
    public int selectedPosition;

    public BackgroundColorAdapter() {
        super(R.layout.item_rv_color_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvColorStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvColorStyleBinding dataBinding = holder.getDataBinding();
        // mutate() gives this view its own drawable, so stroke and color changes don't leak to
        // other swatches sharing the background. Color.parseColor throws on a string it cannot
        // parse.
        GradientDrawable drawable = (GradientDrawable) dataBinding.colorView.getBackground().mutate();
        // Only an exact "#FFFFFF" gets a 1-pixel outline, so "#ffffff" would not. Every other
        // color resets the stroke to 0, which clears an outline left on a recycled holder.
        if (item.equals("#FFFFFF")) {
            drawable.setStroke(1, Color.parseColor("#E3E7F2"));
        } else {
            drawable.setStroke(0, 0);
        }
        drawable.setColor(Color.parseColor(item));
        dataBinding.selectView.setVisibility(selectedPosition == holder.getAdapterPosition() ? View.VISIBLE : View.GONE);
    }
}
