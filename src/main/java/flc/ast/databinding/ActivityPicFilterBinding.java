/*
 * Stores the back and confirm icons, a zoomable ImageViewTouch and a RecyclerView list of a
 * screen, so code can use them without id lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public abstract class ActivityPicFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final ImageViewTouch image;

  @NonNull
  public final RecyclerView filterList;

  /**
   * The binding component, root and field count go to ViewDataBinding. backImage, confirmImage,
   * image and filterList are each stored in the field with the matching name.
   */
  public ActivityPicFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView backImage, ImageView confirmImage, ImageViewTouch image,
      RecyclerView filterList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.confirmImage = confirmImage;
    this.image = image;
    this.filterList = filterList;
  }
}
