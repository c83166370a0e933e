/*
 * Holds the sticker screen's views as final non-null fields: back and confirm images, an
 * ImageViewTouch, a StickerView and a RecyclerView named stickerList.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.StickerView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public abstract class ActivityPicStickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final ImageViewTouch imageView;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final RecyclerView stickerList;

  /**
   * A subclass passes in the views found in the inflated layout. They are stored in parameter
   * order, and the first three arguments go to ViewDataBinding.
   */
  public ActivityPicStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView confirmButton, ImageViewTouch imageView, StickerView stickerView, RecyclerView stickerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.imageView = imageView;
    this.stickerView = stickerView;
    this.stickerList = stickerList;
  }
}
