/*
 * Gives callers typed, non-null references to the camera screen's views: a CameraView preview,
 * back, shoot and sticker-preview images, a TextSwitch mode toggle, and filter and sticker labels.
 * A subclass finds these views in the inflated layout and passes them in once through the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import flc.ast.view.TextSwitch;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivCameraBack;

  @NonNull
  public final ImageView ivCameraShoot;

  @NonNull
  public final ImageView ivCameraStickerShow;

  @NonNull
  public final TextSwitch tsCameraMode;

  @NonNull
  public final TextView tvCameraFilter;

  @NonNull
  public final TextView tvCameraSticker;

  /**
   * Each view argument is stored in a final field, so the references cannot change after
   * construction. The first three arguments go unchanged to ViewDataBinding.
   */
  public ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView, ImageView ivCameraBack, ImageView ivCameraShoot, ImageView ivCameraStickerShow, TextSwitch tsCameraMode, TextView tvCameraFilter, TextView tvCameraSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.ivCameraBack = ivCameraBack;
    this.ivCameraShoot = ivCameraShoot;
    this.ivCameraStickerShow = ivCameraStickerShow;
    this.tsCameraMode = tsCameraMode;
    this.tvCameraFilter = tvCameraFilter;
    this.tvCameraSticker = tvCameraSticker;
  }
}
