/*
 * Declares the modify page binding: two container layouts, a frame, six tool images, a record list
 * and an empty-state layout. All eleven are final and set once by the constructor after
 * ViewDataBinding receives the component, root and local field count. Fields are assigned in
 * parameter order, so a subclass has to pass the views in exactly that order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentModifyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlEv1Container;

  @NonNull
  public final RelativeLayout rlEv5Container;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivClips;

  @NonNull
  public final ImageView ivCutPhoto;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final ImageView ivGraffiti;

  @NonNull
  public final ImageView ivSkin;

  @NonNull
  public final ImageView ivStrongPic;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Six ImageView parameters in a row mean a swapped pair compiles without error but binds the
   * wrong icon.
   */
  public FragmentModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlEv1Container, RelativeLayout rlEv5Container, FrameLayout flMore, ImageView ivClips, ImageView ivCutPhoto, ImageView ivFont, ImageView ivGraffiti, ImageView ivSkin, ImageView ivStrongPic, RecyclerView rvRecord, LinearLayout llEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEv1Container = rlEv1Container;
    this.rlEv5Container = rlEv5Container;
    this.flMore = flMore;
    this.ivClips = ivClips;
    this.ivCutPhoto = ivCutPhoto;
    this.ivFont = ivFont;
    this.ivGraffiti = ivGraffiti;
    this.ivSkin = ivSkin;
    this.ivStrongPic = ivStrongPic;
    this.rvRecord = rvRecord;
    this.llEmpty = llEmpty;
  }
}
