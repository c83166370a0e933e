/*
 * Exposes five views of one screen: back, confirm, contrast and return icons, plus a TextSwitch.
 * The constructor stores each once, and callers read them directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.TextSwitch;

public abstract class ActivityPhotoStrongBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final ImageView contrastImage;

  @NonNull
  public final ImageView retImage;

  @NonNull
  public final TextSwitch modifySwitch;

  /**
   * Each of the last five stored arguments fills the field of the same name. The subclass's call
   * must list them in this order, because three of them share the ImageView type.
   */
  public ActivityPhotoStrongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView backImage, ImageView confirmImage,
      ImageView contrastImage, ImageView retImage, TextSwitch modifySwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.confirmImage = confirmImage;
    this.contrastImage = contrastImage;
    this.retImage = retImage;
    this.modifySwitch = modifySwitch;
  }
}
