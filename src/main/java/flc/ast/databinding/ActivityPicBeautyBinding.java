/*
 * Holds nine views of a screen: a zoomable ImageViewTouch, back and confirm icons, and two
 * matching groups. Each group, one named skin and one named white, is a LinearLayout, a SeekBar
 * and a TextView. The constructor stores them once, and the fields are final.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public abstract class ActivityPicBeautyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final ImageViewTouch image;

  @NonNull
  public final LinearLayout skinLayout;

  @NonNull
  public final LinearLayout whiteLayout;

  @NonNull
  public final SeekBar skinSeekBar;

  @NonNull
  public final SeekBar whiteSeekBar;

  @NonNull
  public final TextView skinText;

  @NonNull
  public final TextView whiteText;

  /**
   * Same-typed pairs, such as skinLayout and whiteLayout or skinSeekBar and whiteSeekBar, are told
   * apart only by position. The caller must pass them in exactly this order, or the two groups
   * swap silently.
   */
  public ActivityPicBeautyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView backImage, ImageView confirmImage, ImageViewTouch image,
      LinearLayout skinLayout, LinearLayout whiteLayout, SeekBar skinSeekBar, SeekBar whiteSeekBar,
      TextView skinText, TextView whiteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.confirmImage = confirmImage;
    this.image = image;
    this.skinLayout = skinLayout;
    this.whiteLayout = whiteLayout;
    this.skinSeekBar = skinSeekBar;
    this.whiteSeekBar = whiteSeekBar;
    this.skinText = skinText;
    this.whiteText = whiteText;
  }
}
