package androidx.databinding;

import android.view.View;

import jian.ping.yirn.R;

/** Hand-written stand-in for the class the data-binding compiler would generate; DataBindingUtil instantiates it. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
    if (layoutId == R.layout.item_rv_color_style) return new flc.ast.databinding.ItemRvColorStyleBindingImpl(c, view);
    if (layoutId == R.layout.activity_select_pic) return new flc.ast.databinding.ActivitySelectPicBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_sticker) return new flc.ast.databinding.ActivityPicStickerBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_puzzle) return new flc.ast.databinding.ActivityPicPuzzleBindingImpl(c, view);
    return null;
  }
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) { return null; }
  @Override public int getLayoutId(String tag) {
    if ("layout/item_rv_color_style_0".equals(tag)) return R.layout.item_rv_color_style;
    if ("layout/activity_select_pic_0".equals(tag)) return R.layout.activity_select_pic;
    if ("layout/activity_pic_sticker_0".equals(tag)) return R.layout.activity_pic_sticker;
    if ("layout/activity_pic_puzzle_0".equals(tag)) return R.layout.activity_pic_puzzle;
    return 0;
  }
  @Override public String convertBrIdToString(int id) { return id == 0 ? "_all" : null; }
}
