/*
 * Declares the format page binding with two container layouts, two lists and two "more" texts,
 * stored as final fields. The constructor gives ViewDataBinding its component, root and local
 * field count. It then assigns the six views in parameter order, so callers must pass them in that
 * same order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFormatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlEv1Container;

  @NonNull
  public final RelativeLayout rlEv5Container;

  @NonNull
  public final RecyclerView rvStyleClassify;

  @NonNull
  public final RecyclerView rvHotRecommend;

  @NonNull
  public final TextView tvPicFrameStyleClassifyMore;

  @NonNull
  public final TextView tvPicFrameHotRecommendMore;

  /**
   * The views come in same-type pairs, so swapping one pair compiles yet wires the wrong view.
   */
  public FragmentFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlEv1Container, RelativeLayout rlEv5Container, RecyclerView rvStyleClassify, RecyclerView rvHotRecommend, TextView tvPicFrameStyleClassifyMore, TextView tvPicFrameHotRecommendMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEv1Container = rlEv1Container;
    this.rlEv5Container = rlEv5Container;
    this.rvStyleClassify = rvStyleClassify;
    this.rvHotRecommend = rvHotRecommend;
    this.tvPicFrameStyleClassifyMore = tvPicFrameStyleClassifyMore;
    this.tvPicFrameHotRecommendMore = tvPicFrameHotRecommendMore;
  }
}
