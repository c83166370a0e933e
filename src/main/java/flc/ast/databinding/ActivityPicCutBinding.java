/*
 * Exposes seven views of a screen as final fields: a FrameLayout, back and confirm icons, a
 * PhotoModelView, a StkRelativeLayout, a StkRecycleView list and a size SeekBar. A subclass
 * locates the views and passes them to the constructor, which sets each field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicCutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bgFrame;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final PhotoModelView photoModel;

  @NonNull
  public final StkRelativeLayout containerLayout;

  @NonNull
  public final StkRecycleView cutList;

  @NonNull
  public final SeekBar sizeSeekBar;

  /**
   * The assignments are positional, with the FrameLayout first and the SeekBar last. The subclass
   * must pass the views in exactly this order.
   */
  public ActivityPicCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bgFrame, ImageView backImage, ImageView confirmImage, PhotoModelView photoModel,
      StkRelativeLayout containerLayout, StkRecycleView cutList, SeekBar sizeSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgFrame = bgFrame;
    this.backImage = backImage;
    this.confirmImage = confirmImage;
    this.photoModel = photoModel;
    this.containerLayout = containerLayout;
    this.cutList = cutList;
    this.sizeSeekBar = sizeSeekBar;
  }
}
