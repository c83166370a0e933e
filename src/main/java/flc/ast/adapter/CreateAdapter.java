/*
 * Shows each ImageBean's path as an image loaded by Glide, with the cell height set by list
 * position so tall and short cells alternate.
 */
package flc.ast.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.ImageBean;
import flc.ast.databinding.ItemRvCreateStyleBinding;

import jian.ping.yirn.R;

import com.blankj.utilcode.util.SizeUtils;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class CreateAdapter extends BaseDBRVAdapter<ImageBean, ItemRvCreateStyleBinding> {
    public CreateAdapter() {
        super(R.layout.item_rv_create_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvCreateStyleBinding> holder, ImageBean item) {
        super.convert(holder, item);
        ItemRvCreateStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(getContext()).load(item.getImgPath()).into(dataBinding.ivImg);
        ViewGroup.LayoutParams layoutParams = dataBinding.rootLayout.getLayoutParams();
        // Height follows the position, not the item, so inserting or removing items shifts which
        // images are drawn tall.
        int position = holder.getAdapterPosition();
        // Position 0 and every third position (3, 6, ...) are 220 dp tall and the rest 108 dp.
        float imageH = position % 3 != 0 ? 108.0F : 220.0F;
        // The height is written into the existing LayoutParams object in pixels, converted from dp
        // for the screen density.
        layoutParams.height = SizeUtils.dp2px(imageH);
    }
}
