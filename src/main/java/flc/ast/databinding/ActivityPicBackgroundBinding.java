/*
 * Keeps six views of a screen as final fields: a FrameLayout, back and confirm icons, a single
 * ImageView, a StkRecycleView list and a size SeekBar.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPicBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bgFrame;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final StkRecycleView recycleList;

  @NonNull
  public final SeekBar sizeSeekBar;

  /**
   * Arguments are assigned one-to-one in field order. Swapping two of the same type, such as the
   * three ImageViews, would still compile but put the wrong view in a field.
   */
  public ActivityPicBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bgFrame, ImageView backImage, ImageView confirmImage, ImageView image,
      StkRecycleView recycleList, SeekBar sizeSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgFrame = bgFrame;
    this.backImage = backImage;
    this.confirmImage = confirmImage;
    this.image = image;
    this.recycleList = recycleList;
    this.sizeSeekBar = sizeSeekBar;
  }
}
