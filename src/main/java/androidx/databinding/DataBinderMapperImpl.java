package androidx.databinding;

import android.view.View;

import jian.ping.yirn.R;

/** Hand-written stand-in for the class the data-binding compiler would generate; DataBindingUtil instantiates it. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
    if (layoutId == R.layout.item_rv_color_style) return new flc.ast.databinding.ItemRvColorStyleBindingImpl(c, view);
    if (layoutId == R.layout.activity_select_pic) return new flc.ast.databinding.ActivitySelectPicBindingImpl(c, view);
    if (layoutId == R.layout.activity_camera) return new flc.ast.databinding.ActivityCameraBindingImpl(c, view);
    if (layoutId == R.layout.popup_filter_camera_style) return new flc.ast.databinding.PopupFilterCameraStyleBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_preview) return new flc.ast.databinding.ActivityPicPreviewBindingImpl(c, view);
    if (layoutId == R.layout.activity_video_preview) return new flc.ast.databinding.ActivityVideoPreviewBindingImpl(c, view);
    return null;
  }
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) { return null; }
  @Override public int getLayoutId(String tag) {
    if ("layout/item_rv_color_style_0".equals(tag)) return R.layout.item_rv_color_style;
    if ("layout/activity_select_pic_0".equals(tag)) return R.layout.activity_select_pic;
    if ("layout/activity_camera_0".equals(tag)) return R.layout.activity_camera;
    if ("layout/popup_filter_camera_style_0".equals(tag)) return R.layout.popup_filter_camera_style;
    if ("layout/activity_pic_preview_0".equals(tag)) return R.layout.activity_pic_preview;
    if ("layout/activity_video_preview_0".equals(tag)) return R.layout.activity_video_preview;
    return 0;
  }
  @Override public String convertBrIdToString(int id) { return id == 0 ? "_all" : null; }
}
