/*
 * Maps the app's layouts to their binding classes in two steps: getLayoutId turns a layout tag
 * string into a layout id, and getDataBinder turns that id plus an inflated root view into a new
 * binding object for that layout. Both lookups cover the same 25 layouts in the same order, so any
 * tag that resolves to a non-zero id also yields a binding. Lookups are plain chains of
 * comparisons with a fallback value at the end, so a layout added to one chain must be added to
 * the other as well.
 */
package androidx.databinding;

import android.view.View;

import jian.ping.yirn.R;

/** Hand-written stand-in for the class the data-binding compiler would generate; DataBindingUtil instantiates it. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each matching branch builds a fresh binding over the given view with component c, so two calls
   * for the same view produce two separate binding objects. The layout ids compared here are
   * distinct values, so at most one branch can match and their order does not change the result.
   */
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
    if (layoutId == R.layout.item_rv_color_style) return new flc.ast.databinding.ItemRvColorStyleBindingImpl(c, view);
    if (layoutId == R.layout.activity_select_pic) return new flc.ast.databinding.ActivitySelectPicBindingImpl(c, view);
    if (layoutId == R.layout.fragment_modify) return new flc.ast.databinding.FragmentModifyBindingImpl(c, view);
    if (layoutId == R.layout.fragment_format) return new flc.ast.databinding.FragmentFormatBindingImpl(c, view);
    if (layoutId == R.layout.activity_record) return new flc.ast.databinding.ActivityRecordBindingImpl(c, view);
    if (layoutId == R.layout.item_rv_create_style) return new flc.ast.databinding.ItemRvCreateStyleBindingImpl(c, view);
    if (layoutId == R.layout.activity_more) return new flc.ast.databinding.ActivityMoreBindingImpl(c, view);
    if (layoutId == R.layout.activity_photo_strong) return new flc.ast.databinding.ActivityPhotoStrongBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_cut) return new flc.ast.databinding.ActivityPicCutBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_beauty) return new flc.ast.databinding.ActivityPicBeautyBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_crop) return new flc.ast.databinding.ActivityPicCropBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_font) return new flc.ast.databinding.ActivityPicFontBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_paint_brush) return new flc.ast.databinding.ActivityPicPaintBrushBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_filter) return new flc.ast.databinding.ActivityPicFilterBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_tonal) return new flc.ast.databinding.ActivityPicTonalBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_background) return new flc.ast.databinding.ActivityPicBackgroundBindingImpl(c, view);
    if (layoutId == R.layout.activity_make_frame) return new flc.ast.databinding.ActivityMakeFrameBindingImpl(c, view);
    if (layoutId == R.layout.activity_camera) return new flc.ast.databinding.ActivityCameraBindingImpl(c, view);
    if (layoutId == R.layout.popup_filter_camera_style) return new flc.ast.databinding.PopupFilterCameraStyleBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_preview) return new flc.ast.databinding.ActivityPicPreviewBindingImpl(c, view);
    if (layoutId == R.layout.activity_video_preview) return new flc.ast.databinding.ActivityVideoPreviewBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_sticker) return new flc.ast.databinding.ActivityPicStickerBindingImpl(c, view);
    if (layoutId == R.layout.activity_pic_puzzle) return new flc.ast.databinding.ActivityPicPuzzleBindingImpl(c, view);
    if (layoutId == R.layout.activity_home) return new flc.ast.databinding.ActivityHomeBindingImpl(c, view);
    if (layoutId == R.layout.fragment_create) return new flc.ast.databinding.FragmentCreateBindingImpl(c, view);
    // Any layout id not in the chain, including 0 from a failed tag lookup, gets no binding.
    return null;
  }
  /**
   * Requests with several root views never produce a binding: every layout id, listed or not, gets
   * null here.
   */
  @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) { return null; }
  /**
   * Matching is exact and case-sensitive, suffix included. For example "layout/activity_home_0"
   * gives the activity_home id, while "layout/activity_home" or "Layout/activity_home_0" falls
   * through to 0. A null tag is also safe to pass: each literal's equals(null) is false, so it
   * returns 0.
   */
  @Override public int getLayoutId(String tag) {
    if ("layout/item_rv_color_style_0".equals(tag)) return R.layout.item_rv_color_style;
    if ("layout/activity_select_pic_0".equals(tag)) return R.layout.activity_select_pic;
    if ("layout/fragment_modify_0".equals(tag)) return R.layout.fragment_modify;
    if ("layout/fragment_format_0".equals(tag)) return R.layout.fragment_format;
    if ("layout/activity_record_0".equals(tag)) return R.layout.activity_record;
    if ("layout/item_rv_create_style_0".equals(tag)) return R.layout.item_rv_create_style;
    if ("layout/activity_more_0".equals(tag)) return R.layout.activity_more;
    if ("layout/activity_photo_strong_0".equals(tag)) return R.layout.activity_photo_strong;
    if ("layout/activity_pic_cut_0".equals(tag)) return R.layout.activity_pic_cut;
    if ("layout/activity_pic_beauty_0".equals(tag)) return R.layout.activity_pic_beauty;
    if ("layout/activity_pic_crop_0".equals(tag)) return R.layout.activity_pic_crop;
    if ("layout/activity_pic_font_0".equals(tag)) return R.layout.activity_pic_font;
    if ("layout/activity_pic_paint_brush_0".equals(tag)) return R.layout.activity_pic_paint_brush;
    if ("layout/activity_pic_filter_0".equals(tag)) return R.layout.activity_pic_filter;
    if ("layout/activity_pic_tonal_0".equals(tag)) return R.layout.activity_pic_tonal;
    if ("layout/activity_pic_background_0".equals(tag)) return R.layout.activity_pic_background;
    if ("layout/activity_make_frame_0".equals(tag)) return R.layout.activity_make_frame;
    if ("layout/activity_camera_0".equals(tag)) return R.layout.activity_camera;
    if ("layout/popup_filter_camera_style_0".equals(tag)) return R.layout.popup_filter_camera_style;
    if ("layout/activity_pic_preview_0".equals(tag)) return R.layout.activity_pic_preview;
    if ("layout/activity_video_preview_0".equals(tag)) return R.layout.activity_video_preview;
    if ("layout/activity_pic_sticker_0".equals(tag)) return R.layout.activity_pic_sticker;
    if ("layout/activity_pic_puzzle_0".equals(tag)) return R.layout.activity_pic_puzzle;
    if ("layout/activity_home_0".equals(tag)) return R.layout.activity_home;
    if ("layout/fragment_create_0".equals(tag)) return R.layout.fragment_create;
    // 0 marks an unknown tag, and getDataBinder then returns null for it.
    return 0;
  }
  /**
   * Only id 0 has a name, "_all"; every other id gives null.
   */
  @Override public String convertBrIdToString(int id) { return id == 0 ? "_all" : null; }
}
