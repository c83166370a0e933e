/*
 * Gives callers the views of a screen: a CropImageView, a zoomable ImageViewTouch, back and
 * confirm icons and a RecyclerView list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public abstract class ActivityPicCropBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final ImageViewTouch image;

  @NonNull
  public final RecyclerView tailorList;

  public ActivityPicCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, CropImageView cropView, ImageView backImage, ImageView confirmImage,
      ImageViewTouch image, RecyclerView tailorList) {
    // Java requires the ViewDataBinding call to come first. After it, the five views are assigned
    // to their fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.backImage = backImage;
    this.confirmImage = confirmImage;
    this.image = image;
    this.tailorList = tailorList;
  }
}
