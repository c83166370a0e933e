/*
 * Binds each ColorBean to a swatch cell. The bean's hex string becomes the fill of the cell's
 * background, a thin border is added only for white, and the select mark shows when the bean is
 * selected.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.ColorBean;
import flc.ast.databinding.ItemRvColorStyleBinding;

import jian.ping.yirn.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Lists ColorBeans as swatches and marks the selected ones.
 */
public class ColorAdapter extends BaseDBRVAdapter<ColorBean, ItemRvColorStyleBinding> {

    public ColorAdapter() {
        super(R.layout.item_rv_color_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvColorStyleBinding> holder, ColorBean item) {
        super.convert(holder, item);
        ItemRvColorStyleBinding dataBinding = holder.getDataBinding();
        // mutate() gives this cell its own drawable state, so setting its stroke and colour does
        // not repaint other views that share the drawable. The cast requires the background to be
        // a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) dataBinding.colorView.getBackground().mutate();
        // A grey border keeps the white swatch visible.
        drawable.setStroke(item.getColor().equalsIgnoreCase("#FFFFFF") ? 1 : 0, Color.parseColor("#E3E7F2"));
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse, such as
        // "#FFF".
        drawable.setColor(Color.parseColor(item.getColor()));
        dataBinding.selectView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
