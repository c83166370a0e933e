/*
 * Declares the camera filter popup binding with final references to the ivReversal and ivShoot
 * images and the rvFilter list, set once by the constructor. The static bind method attaches a
 * binding to a view already inflated from popup_filter_camera_style, using the default
 * DataBindingComponent.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jian.ping.yirn.R;

public abstract class PopupFilterCameraStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReversal;

  @NonNull
  public final ImageView ivShoot;

  @NonNull
  public final RecyclerView rvFilter;

  public PopupFilterCameraStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReversal, ImageView ivShoot, RecyclerView rvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReversal = ivReversal;
    this.ivShoot = ivShoot;
    this.rvFilter = rvFilter;
  }

  @NonNull
  public static PopupFilterCameraStyleBinding bind(@NonNull View view) {
    // The cast relies on the layout id passed, which ties the result to this layout's binding
    // class.
    return (PopupFilterCameraStyleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_filter_camera_style);
  }
}
