/*
 * Declares the record screen binding: final references to a back image, two texts and a list, each
 * set once by the constructor. The three leading arguments go straight to ViewDataBinding, and a
 * subclass supplies the views it has found in the layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView secondText;

  public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView firstText, RecyclerView recordList, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.firstText = firstText;
    this.recordList = recordList;
    this.secondText = secondText;
  }
}
