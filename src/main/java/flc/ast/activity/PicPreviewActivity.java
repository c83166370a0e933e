/*
 * Shows the bitmap that another screen left in sBitmap. On confirm it saves that bitmap in the
 * background as a JPEG file and to the album, and on success closes this screen and
 * SelectPicActivity. The bitmap is recycled when this screen is destroyed.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicPreviewBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import jian.ping.yirn.R;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PicPreviewActivity extends BaseAc<ActivityPicPreviewBinding> {

    /**
     * Set before this screen starts; onDestroy recycles it, so it cannot be drawn again until it
     * is reassigned.
     */
    public static Bitmap sBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivConfirm.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this).load(sBitmap).into(mDataBinding.ivPreviewImg);
    }

    @Override
    public void onClick(View v) {
        // Taps in quick succession are dropped before back or confirm is dispatched.
        if (FastClickUtil.isFastClick()) return;

        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivConfirm) {
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    String path = FileUtil.generateFilePath("/createAlbum", ".jpg");
                    // Only this file save, to a generated .jpg path under /createAlbum, decides
                    // success; the album save's result is not used.
                    boolean saved = ImageUtils.save(sBitmap, path, Bitmap.CompressFormat.JPEG);
                    ImageUtils.save2Album(sBitmap, Bitmap.CompressFormat.PNG);
                    emitter.onNext(saved);
                }

                @Override
                public void accept(Boolean saved) {
                    dismissDialog();
                    if (saved) {
                        onBackPressed();
                        com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                        ToastUtils.showShort(R.string.save_success_text_create_tips);
                    } else {
                        ToastUtils.showShort(R.string.save_failure_text);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BitmapUtil.recycle(sBitmap);
    }
}
