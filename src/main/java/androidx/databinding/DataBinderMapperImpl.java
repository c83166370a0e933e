package androidx.databinding;

import android.view.View;

import jian.ping.yirn.R;

/** Hand-written stand-in for the class the data-binding compiler would generate; DataBindingUtil instantiates it. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
    if (layoutId == R.layout.item_rv_color_style) return new flc.ast.databinding.ItemRvColorStyleBindingImpl(c, view);
    if (layoutId == R.layout.activity_select_pic) return new flc.ast.databinding.ActivitySelectPicBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_filter) return new flc.ast.databinding.ActivityPicFilterBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_tonal) return new flc.ast.databinding.ActivityPicTonalBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_background) return new flc.ast.databinding.ActivityPicBackgroundBindingImpl(c, view);
    if (layoutId == R.layout.activity_make_frame) return new flc.ast.databinding.ActivityMakeFrameBindingImpl(c, view);
    return null;
  }
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) { return null; }
  @Override public int getLayoutId(String tag) {
    if ("layout/item_rv_color_style_0".equals(tag)) return R.layout.item_rv_color_style;
    if ("layout/activity_select_pic_0".equals(tag)) return R.layout.activity_select_pic;
    if ("layout/activity_pic_filter_0".equals(tag)) return R.layout.activity_pic_filter;
    if ("layout/activity_pic_tonal_0".equals(tag)) return R.layout.activity_pic_tonal;
    if ("layout/activity_pic_background_0".equals(tag)) return R.layout.activity_pic_background;
    if ("layout/activity_make_frame_0".equals(tag)) return R.layout.activity_make_frame;
    return 0;
  }
  @Override public String convertBrIdToString(int id) { return id == 0 ? "_all" : null; }
}
