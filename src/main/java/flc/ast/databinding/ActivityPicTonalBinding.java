/*
 * Gives typed, non-null access to the tonal adjustment screen's views: back and confirm images, an
 * ImageViewTouch, three CenterSeekBars named for brightness, saturation and contrast, and a
 * TextView label for each. The constructor receives them from a subclass that finds them in the
 * inflated layout and keeps each in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CenterSeekBar;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public abstract class ActivityPicTonalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final ImageViewTouch imageView;

  @NonNull
  public final CenterSeekBar brightnessSeekBar;

  @NonNull
  public final CenterSeekBar saturationSeekBar;

  @NonNull
  public final CenterSeekBar contrastSeekBar;

  @NonNull
  public final TextView brightnessLabel;

  @NonNull
  public final TextView saturationLabel;

  @NonNull
  public final TextView contrastLabel;

  /**
   * The nine view arguments come in the same order as the fields. The three seek bars share one
   * type, as do the three labels, so an argument mix-up among them would compile and would only
   * show up on screen.
   */
  public ActivityPicTonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView confirmButton, ImageViewTouch imageView, CenterSeekBar brightnessSeekBar, CenterSeekBar saturationSeekBar, CenterSeekBar contrastSeekBar, TextView brightnessLabel, TextView saturationLabel, TextView contrastLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.imageView = imageView;
    this.brightnessSeekBar = brightnessSeekBar;
    this.saturationSeekBar = saturationSeekBar;
    this.contrastSeekBar = contrastSeekBar;
    this.brightnessLabel = brightnessLabel;
    this.saturationLabel = saturationLabel;
    this.contrastLabel = contrastLabel;
  }
}
