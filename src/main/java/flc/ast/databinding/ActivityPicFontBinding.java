/*
 * Gives typed, non-null references to the text-editing screen's views: back and confirm images, an
 * ImageViewTouch holding the picture, a TextStickerView, an EditText, a SeekBar and a
 * RecyclerView. A subclass looks them up and passes them once to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public abstract class ActivityPicFontBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPicTextBack;

  @NonNull
  public final ImageView ivPicTextConfirm;

  @NonNull
  public final ImageViewTouch ivPicTextImg;

  @NonNull
  public final TextStickerView tvPicText;

  @NonNull
  public final EditText etPicText;

  @NonNull
  public final SeekBar sbPicTextColor;

  @NonNull
  public final RecyclerView rvPicTextColor;

  public ActivityPicFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPicTextBack, ImageView ivPicTextConfirm, ImageViewTouch ivPicTextImg, TextStickerView tvPicText, EditText etPicText, SeekBar sbPicTextColor, RecyclerView rvPicTextColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicTextBack = ivPicTextBack;
    this.ivPicTextConfirm = ivPicTextConfirm;
    this.ivPicTextImg = ivPicTextImg;
    this.tvPicText = tvPicText;
    this.etPicText = etPicText;
    this.sbPicTextColor = sbPicTextColor;
    this.rvPicTextColor = rvPicTextColor;
  }
}
