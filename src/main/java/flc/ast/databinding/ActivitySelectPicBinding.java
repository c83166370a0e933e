/*
 * Declares the picture picker binding, holding final references to a back image, a confirm text
 * and a picture list. Each is set once by the constructor after the base ViewDataBinding setup,
 * and subclasses locate the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final RecyclerView picList;

  public ActivitySelectPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView confirmText, RecyclerView picList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.confirmText = confirmText;
    this.picList = picList;
  }
}
