/*
 * Loads the picture at the static picTonalPath and lets the user tune its brightness, saturation
 * and contrast, then saves the tuned copy. Each of the three centre seek bars maps its progress
 * linearly into its ColorTuneRange and stores the value in a field. ColorTuner.tune then applies
 * all three values together to the untouched mResultBitmap, so changes are recomputed from the
 * source rather than stacked. Only one seek bar is visible at a time, chosen by tapping its label.
 * The tuned result is held in adjustBitmap, which confirm writes out; confirm is refused until a
 * slider change has produced one.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.view.CenterSeekBar;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicTonalBinding;

import com.blankj.utilcode.util.ImageUtils;

import imaging.ColorTuner;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import jian.ping.yirn.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

@SuppressWarnings("all")
public class PicTonalActivity extends BaseAc<ActivityPicTonalBinding> {

    public static String picTonalPath;

    /**
     * The source picture as loaded. Tuning reads it and never replaces it.
     */
    private Bitmap mResultBitmap;

    /**
     * Stays null until a slider moves, and becomes null again if ColorTuner.tune returns null.
     */
    private Bitmap adjustBitmap;

    private float mBrightness;
    private float mSaturation;
    private float mContrast;

    @Override
    public void initView() {
        // These starting values are turned into slider positions below, so each thumb opens at the
        // place matching the value in use.
        mBrightness = 1;
        mSaturation = 1;
        mContrast = 0;

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> e) {
                final int w = DensityUtil.getWith(mContext) / 2;
                final int h = DensityUtil.getHeight(mContext) / 2;
                Bitmap bmp = null;
                try {
                    bmp = Glide.with(mContext)
                        .asBitmap()
                        .load(picTonalPath)
                        .submit(w, h)
                        .get();
                    // Emission only happens on success. On failure nothing is emitted and
                    // mResultBitmap stays null.
                    e.onNext(bmp);
                } catch (ExecutionException ex) {
                    ex.printStackTrace();
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.imageView.setImageBitmap(bitmap);
                    mDataBinding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });

        mDataBinding.brightnessSeekBar.setProgressValue(calSeekBarProgress(mDataBinding.brightnessSeekBar, mBrightness, ColorTuneRange.BRIGHTNESS));
        mDataBinding.saturationSeekBar.setProgressValue(calSeekBarProgress(mDataBinding.saturationSeekBar, mSaturation, ColorTuneRange.SATURATION));
        mDataBinding.contrastSeekBar.setProgressValue(calSeekBarProgress(mDataBinding.contrastSeekBar, mContrast, ColorTuneRange.CONTRAST));

        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.confirmButton.setOnClickListener(this);
        mDataBinding.brightnessLabel.setOnClickListener(this);
        mDataBinding.contrastLabel.setOnClickListener(this);
        mDataBinding.saturationLabel.setOnClickListener(this);

        mDataBinding.brightnessSeekBar.onProgressChangedListener = progress -> onBrightnessProgress(progress);
        mDataBinding.saturationSeekBar.onProgressChangedListener = progress -> onSaturationProgress(progress);
        mDataBinding.contrastSeekBar.onProgressChangedListener = progress -> onContrastProgress(progress);
    }

    private int calSeekBarProgress(CenterSeekBar seekBar, float value, ColorTuneRange range) {
        // Linear map from value to progress, truncated by the int cast. For a bar from 0 to 100
        // and a range with min -1 and span 2, value 0 gives 0 + (0+1)/2*100 = 50.
        return (int) (seekBar.getMinProgress() + (value - range.getMin()) / range.getRange() * (seekBar.getMaxProgress() - seekBar.getMinProgress()));
    }

    private float calSeekBarRealValue(CenterSeekBar seekBar, int progress, ColorTuneRange range) {
        // The inverse of calSeekBarProgress; 1.f forces float division. With the same bar and
        // range, progress 75 gives percent 0.75 and value -1 + 2*0.75 = 0.5.
        float percent = 1.f * (progress - seekBar.getMinProgress()) / (seekBar.getMaxProgress() - seekBar.getMinProgress());
        return range.getMin() + range.getRange() * percent;
    }

    private void initControl() {
        // Clears every label and hides every bar, so each label tap that follows leaves exactly
        // one of each selected and visible.
        mDataBinding.brightnessLabel.setSelected(false);
        mDataBinding.contrastLabel.setSelected(false);
        mDataBinding.saturationLabel.setSelected(false);
        mDataBinding.brightnessSeekBar.setVisibility(View.GONE);
        mDataBinding.contrastSeekBar.setVisibility(View.GONE);
        mDataBinding.saturationSeekBar.setVisibility(View.GONE);
    }

    private void onBrightnessProgress(int progress) {
        mBrightness = calSeekBarRealValue(mDataBinding.brightnessSeekBar, progress, ColorTuneRange.BRIGHTNESS);
        updateImageViewBitmap();
    }

    private void onSaturationProgress(int progress) {
        mSaturation = calSeekBarRealValue(mDataBinding.saturationSeekBar, progress, ColorTuneRange.SATURATION);
        updateImageViewBitmap();
    }

    private void onContrastProgress(int progress) {
        mContrast = calSeekBarRealValue(mDataBinding.contrastSeekBar, progress, ColorTuneRange.CONTRAST);
        updateImageViewBitmap();
    }

    private void updateImageViewBitmap() {
        // All three current values are applied at once to the original bitmap, so moving one
        // slider keeps the others' settings. A null result leaves the previous image on screen but
        // clears adjustBitmap.
        Bitmap bitmap = ColorTuner.tune(mResultBitmap, mBrightness, mSaturation, mContrast);
        this.adjustBitmap = bitmap;
        if (bitmap != null) {
            mDataBinding.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void initData() {
        // Simulates a tap on the brightness label so that onClick selects a tab and shows a slider
        // at start.
        mDataBinding.brightnessLabel.performClick();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPicTonalBack) {
            finish();
        } else if (id == R.id.tvTintBrightness) {
            initControl();
            mDataBinding.brightnessLabel.setSelected(true);
            mDataBinding.brightnessSeekBar.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvTintContrast) {
            initControl();
            mDataBinding.contrastLabel.setSelected(true);
            mDataBinding.contrastSeekBar.setVisibility(View.VISIBLE);
        }  else if (id == R.id.tvTintSaturation) {
            initControl();
            mDataBinding.saturationLabel.setSelected(true);
            mDataBinding.saturationSeekBar.setVisibility(View.VISIBLE);
        }  else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_tonal;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivPicTonalConfirm) {
            // Without a slider change there is no tuned bitmap, so the user gets a hint instead of
            // a save.
            if (adjustBitmap == null) {
                ToastUtils.showShort(R.string.pic_tonal_tips);
                return;
            }
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> e) {
                    final String path = FileUtil.generateFilePath("/createAlbum", ".jpg");
                    // The tuned bitmap is saved at its loaded size. It is written as JPEG to a
                    // generated path and as PNG to the album, and only the JPEG result becomes the
                    // success flag.
                    boolean success = ImageUtils.save(adjustBitmap, path, Bitmap.CompressFormat.JPEG);
                    ImageUtils.save2Album(adjustBitmap, Bitmap.CompressFormat.PNG);
                    e.onNext(success);
                }

                @Override
                public void accept(Boolean aBoolean) {
                    dismissDialog();
                    int tip = R.string.save_failure_text;
                    if (aBoolean) {
                        tip = R.string.save_success_text_create_tips;
                        // On success this screen and SelectPicActivity are closed; on failure the
                        // user stays here to retry.
                        onBackPressed();
                        ActivityUtils.finishActivity(SelectPicActivity.class);
                    }
                    ToastUtils.showShort(tip);
                }
            });
        }
    }

}
