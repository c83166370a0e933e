/*
 * Loads the image at the static picBeautyPath at half screen size, applies smoothing and whitening
 * set by two seek bars, and saves the result. No intent extra is read, so picBeautyPath must be
 * set before this screen starts. mResultBitmap holds the loaded original and stays unchanged. Each
 * seek bar release filters a fresh copy of it into mModifyBitmap, which the confirm button saves.
 * Two tabs switch which bar's layout is visible.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.fliter.PhotoProcessing;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicBeautyBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import jian.ping.yirn.R;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PicBeautyActivity extends BaseAc<ActivityPicBeautyBinding> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Static and read only by the load in initView; another screen must assign it before launch.
     */
    public static String picBeautyPath;

    private Bitmap mModifyBitmap;//修改后的bitmap
    /**
     * Null until the background load succeeds; doBeautyTask refuses to filter while it is null.
     */
    private Bitmap mResultBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_beauty;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        //将图片加载出来
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.image.setImageBitmap(bitmap);
                    mDataBinding.image.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    mDataBinding.image.setScaleEnabled(false);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Requesting half the screen size keeps the decoded bitmap small. get() blocks
                // until Glide finishes, which is why the load runs in doBackground.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    emitter.onNext(Glide.with(mContext)
                            .asBitmap()
                            .load(picBeautyPath)
                            .submit(width, height)
                            .get());
                } catch (ExecutionException | InterruptedException e) {
                    // If the load fails, nothing is emitted, so mResultBitmap remains null; the
                    // user is told.
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.pic_not_loaded);
                }
            }
        });
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmImage.setOnClickListener(this);

        // Both bars share this activity as listener, and only onStopTrackingTouch acts, so
        // filtering runs once per release rather than on every step.
        mDataBinding.whiteSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.skinSeekBar.setOnSeekBarChangeListener(this);

        mDataBinding.whiteText.setOnClickListener(this);
        mDataBinding.skinText.setOnClickListener(this);
        mDataBinding.whiteText.setSelected(true);
        mDataBinding.whiteLayout.setVisibility(View.VISIBLE);
        mDataBinding.skinLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The back id closes the screen at once; every other click goes to BaseAc.
        if (v.getId() == R.id.ivPicBeautyBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvWhite:
                mDataBinding.skinText.setSelected(false);
                mDataBinding.whiteText.setSelected(true);
                mDataBinding.skinLayout.setVisibility(View.GONE);
                mDataBinding.whiteLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSkin:
                mDataBinding.skinText.setSelected(true);
                mDataBinding.whiteText.setSelected(false);
                mDataBinding.skinLayout.setVisibility(View.VISIBLE);
                mDataBinding.whiteLayout.setVisibility(View.GONE);
                break;
            case R.id.ivPicBeautyConfirm:
                // Non-null only after a filtered result has arrived while at least one bar was
                // above zero.
                if (mModifyBitmap != null) {
                    //保存
                    showDialog(getString(R.string.save_loading));
                    RxUtil.create(new RxUtil.Callback<Boolean>() {
                        @Override
                        public void accept(Boolean b) {
                            dismissDialog();
                            if (b) {
                                // On success this screen and SelectPicActivity both close,
                                // returning past the picker.
                                onBackPressed();
                                com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                            }
                            ToastUtils.showShort(b ? R.string.save_success_text_edit_tips : R.string.save_failure_text);
                        }

                        @Override
                        public void doBackground(ObservableEmitter<Boolean> emitter) {
                            String savePath = FileUtil.generateFilePath("/myRecord", ".jpg");
                            // saved reflects only the JPEG under /myRecord; the album copy's
                            // result is not checked.
                            boolean saved = ImageUtils.save(mModifyBitmap, savePath, Bitmap.CompressFormat.JPEG);
                            ImageUtils.save2Album(mModifyBitmap, Bitmap.CompressFormat.PNG);
                            emitter.onNext(saved);
                        }
                    });
                } else {
                    //提示
                    ToastUtils.showShort(R.string.no_edit_pic_tips);
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Both bars' current values are read on each release, so letting go of either bar
        // reapplies both effects.
        doBeautyTask();
    }

    /**
     * 美颜相关：磨皮美白处理
     */
    public void doBeautyTask() {
        //美白的进度
        final int smoothProgress = mDataBinding.whiteSeekBar.getProgress();
        //肤色的进度
        final int skinProgress = mDataBinding.skinSeekBar.getProgress();
        // 如果 美白 和 肤色 都没有一点进度
        if (smoothProgress == 0 && skinProgress == 0) {
            // With both bars at zero, the original is shown without any processing and nothing
            // is left to save.
            mModifyBitmap = null;
            mDataBinding.image.setImageBitmap(mResultBitmap);
            return;
        }
        // There is nothing to filter before the picture has loaded.
        if (mResultBitmap == null) {
            ToastUtils.showShort(R.string.pic_not_loaded);
            return;
        }
        // Dismissed in accept once the filtered bitmap comes back.
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mModifyBitmap = bitmap;
                    mDataBinding.image.setImageBitmap(bitmap);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Filtering a mutable ARGB_8888 copy leaves mResultBitmap untouched, so each pass
                // starts from the original instead of building on the previous result.
                Bitmap bitmap = Bitmap.createBitmap(mResultBitmap.copy(Bitmap.Config.ARGB_8888, true));
                // Both strengths are passed together, so each pass applies the current values of
                // both bars: the Smooth tab's bar (whiteSeekBar) smooths, the Whiten tab's bar
                // (skinSeekBar) whitens.
                PhotoProcessing.handleSmoothAndWhiteSkin(bitmap, smoothProgress, skinProgress);
                // The same bitmap the filter changed is emitted, so accept shows it and keeps it
                // for saving.
                emitter.onNext(bitmap);
            }
        });
    }
}
