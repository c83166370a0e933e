/*
 * Gives typed, non-null references to the brush screen's views: back and confirm images, an
 * ImageViewTouch, a BrushView, two text views named tvPen and tvEraser, a SeekBar and a
 * RecyclerView. A subclass finds them in the inflated layout and hands them over once through the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.BrushView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public abstract class ActivityPicPaintBrushBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPicPaintBrushBack;

  @NonNull
  public final ImageView ivPicPaintBrushConfirm;

  @NonNull
  public final ImageViewTouch ivPicPaintBrushImg;

  @NonNull
  public final BrushView brushView;

  @NonNull
  public final TextView tvPen;

  @NonNull
  public final TextView tvEraser;

  @NonNull
  public final SeekBar sbPicPaintBrushWidth;

  @NonNull
  public final RecyclerView rvPicPaintBrushColor;

  /**
   * Each of the eight view arguments is kept in a final field. _bindingComponent, _root and
   * _localFieldCount go to ViewDataBinding before any field is set.
   */
  public ActivityPicPaintBrushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPicPaintBrushBack, ImageView ivPicPaintBrushConfirm, ImageViewTouch ivPicPaintBrushImg, BrushView brushView, TextView tvPen, TextView tvEraser, SeekBar sbPicPaintBrushWidth, RecyclerView rvPicPaintBrushColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicPaintBrushBack = ivPicPaintBrushBack;
    this.ivPicPaintBrushConfirm = ivPicPaintBrushConfirm;
    this.ivPicPaintBrushImg = ivPicPaintBrushImg;
    this.brushView = brushView;
    this.tvPen = tvPen;
    this.tvEraser = tvEraser;
    this.sbPicPaintBrushWidth = sbPicPaintBrushWidth;
    this.rvPicPaintBrushColor = rvPicPaintBrushColor;
  }
}
