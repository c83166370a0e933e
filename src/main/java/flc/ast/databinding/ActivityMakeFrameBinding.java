/*
 * Holds direct references to five views of one screen: back and save icons, a PhotoModelView, a
 * RecyclerView and a title label. A subclass finds the views and passes them in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.PhotoModelView;

public abstract class ActivityMakeFrameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final PhotoModelView photoModel;

  @NonNull
  public final RecyclerView frameList;

  @NonNull
  public final TextView titleText;

  /**
   * The first three arguments go unchanged to ViewDataBinding, and each later argument fills the
   * field with the same name.
   */
  public ActivityMakeFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView saveImage, PhotoModelView photoModel, RecyclerView frameList,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.saveImage = saveImage;
    this.photoModel = photoModel;
    this.frameList = frameList;
    this.titleText = titleText;
  }
}
