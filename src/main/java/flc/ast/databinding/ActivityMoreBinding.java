/*
 * Keeps the back icon, the RecyclerView list and the title label of a screen as final fields, so
 * callers reach them without looking up ids.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView moreList;

  @NonNull
  public final TextView titleText;

  public ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container5, ImageView backImage, RecyclerView moreList, TextView titleText) {
    // Hands the binding component, root and observed-field count to ViewDataBinding before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.moreList = moreList;
    this.titleText = titleText;
  }
}
