/*
 * Shows a picked image, asks a remote enhancement service for an improved version on demand, and
 * lets the user compare and save it. initView reads the path extra that initData turns into a Uri,
 * so initView must run before initData. The switch calls openSpecialEffect or closeSpecialEffect.
 * hasOpenSpecialEffect records whether the enhanced bitmap is on screen, and it gates both the
 * press-to-compare touch and saving. mSpecialEffectBmp keeps the last enhanced bitmap, which is
 * written to disk on a background step before the screen closes.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.listener.CheckedChangeListener;

import callback.ResultCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPhotoStrongBinding;
import flc.ast.view.TextSwitch;

import io.reactivex.rxjava3.core.ObservableEmitter;

import jian.ping.yirn.R;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import stark.common.apis.ApiManager;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PhotoStrongActivity extends BaseAc<ActivityPhotoStrongBinding> {
    //获取图片uri+路径
    private String mPhotoPath;
    /**
     * File Uri built from mPhotoPath in initData; both the Glide reloads and the enhancement
     * request read it, so it is null until initData has run.
     */
    private Uri mSelPicUri;

    //开启增强后变化后的图片
    public Bitmap mSpecialEffectBmp;
    /**
     * True only while the enhanced bitmap is shown; the compare touch and the confirm button both
     * check it.
     */
    private boolean hasOpenSpecialEffect = false;//是否已经打开特效

    //关闭开启特效，展示初始图片
    public final void closeSpecialEffect() {
        // Reloads the picked image into the view; mSpecialEffectBmp is kept, so switching back on
        // shows it again.
        if (mSelPicUri != null) {
            Glide.with(mDataBinding.retImage).load(mSelPicUri).into(mDataBinding.retImage);
        }
        hasOpenSpecialEffect = false;
    }

    //开启特效
    public final void openSpecialEffect() {
        // Runs when the enhancement request answers; the bitmap arrives in the untyped data
        // argument.
        ResultCallback enhanceCallback = new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                Bitmap bmp = (Bitmap) data;
                //关闭图片加载弹窗，提示修图成功
                dismissDialog();
                // A failed request shows its message instead of the success toast; without a
                // bitmap the view and flags stay unchanged.
                if (success) {
                    ToastUtils.showShort(R.string.change_success_hint);
                } else {
                    ToastUtils.showShort(msg);
                }
                //如果拿到的图片不为空，那么把增强后的图片展示出来
                if (bmp != null) {
                    mSpecialEffectBmp = bmp;
                    mDataBinding.retImage.setImageBitmap(bmp);
                    hasOpenSpecialEffect = true;
                }
            }
        };
        showDialog(getString(R.string.handle_req_hint));
        // The request answers later through enhanceCallback, which dismisses the dialog shown
        // above whether or not it succeeded.
        ApiManager.visionAiApi().enhancePhoto(this, mSelPicUri, enhanceCallback);
    }

    //保存图片
    private void saveImg() {
        showDialog(getString(R.string.save_loading));
        // The value emitted in doBackground is what accept receives, so the file writes stay in
        // doBackground and the dialog, navigation and toast stay in accept.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean b) {
                dismissDialog();
                // On success both this screen and SelectPicActivity are closed, so the user lands
                // past the picker instead of back on it.
                if (b) {
                    onBackPressed();
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                }
                ToastUtils.showShort(b ? R.string.save_success_text_edit_tips : R.string.save_failure_text);
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String savePath = FileUtil.generateFilePath("/myRecord", ".jpg");
                // saved reflects only the JPEG copy under /myRecord; the album copy's outcome does
                // not change what accept is told.
                boolean saved = ImageUtils.save(mSpecialEffectBmp, savePath, Bitmap.CompressFormat.JPEG);
                ImageUtils.save2Album(mSpecialEffectBmp, Bitmap.CompressFormat.PNG);
                emitter.onNext(saved);
            }
        });
    }

    //开始
    public static void start(Activity activity, String path) {
        Intent intent = IntentUtil.getIntent(activity, PhotoStrongActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
        // The caller is finished after the launch, so going back from this screen does not return
        // to it.
        activity.finish();
    }

    //初始化布局id
    @Override
    public int onCreate() {
        return R.layout.activity_photo_strong;
    }

    //初始化数据
    @Override
    public void initData() {
        //把图片路径转成Uri
        mSelPicUri = UriUtils.file2Uri(FileUtils.getFileByPath(mPhotoPath));
        //展示用户选择图片
        Glide.with(mDataBinding.retImage).load(mSelPicUri).into(mDataBinding.retImage);
        hasOpenSpecialEffect = false;
    }

    @Override
    public void initView() {
        // Read here because initData builds mSelPicUri from this path.
        mPhotoPath = getIntent().getStringExtra("path");
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmImage.setOnClickListener(this);
        //按住对比图片
        mDataBinding.contrastImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Before any enhancement, touches are swallowed and the image is left alone;
                // returning true on every event keeps this view receiving the gesture's later
                // events.
                if (!hasOpenSpecialEffect) {
                    return true;
                }
                switch (event.getAction()) {
                    // Pressing shows the original image and lifting restores the enhanced bitmap,
                    // so the comparison lasts only while the finger is down.
                    case MotionEvent.ACTION_DOWN: //已触碰
                        Glide.with(mDataBinding.retImage).load(mSelPicUri).into(mDataBinding.retImage);
                        break;
                    case MotionEvent.ACTION_UP://离开
                        mDataBinding.retImage.setImageBitmap(mSpecialEffectBmp);
                        break;
                }
                return true;
            }
        });
        mDataBinding.modifySwitch.setListener(new EffectSwitchListener() {
            @Override
            public void onSwitch(boolean positive, boolean doSwitch) {
                // Calls with doSwitch false do nothing; onSelected in EffectSwitchListener always
                // passes true.
                if (doSwitch) {
                    if (positive) {
                        openSpecialEffect();
                    } else {
                        closeSpecialEffect();
                    }
                }
            }
        });
        // The switch's buttons report through CheckedChangeListener, which reaches this screen
        // through the EffectSwitchListener set above.
        for (int i = 0; i < mDataBinding.modifySwitch.buttons.size(); i++) {
            // Each button gets its own index i, which ties it to its position in the switch.
            mDataBinding.modifySwitch.buttons.get(i).setOnCheckedChangeListener(new CheckedChangeListener(mDataBinding.modifySwitch, i));
        }
    }

    /**
     * The switch's listener, named so that app.listener.CheckedChangeListener can reach this
     * screen through activity.
     */
    public abstract class EffectSwitchListener implements TextSwitch.SwitchListener {
        public final PhotoStrongActivity activity = PhotoStrongActivity.this;

        public abstract void onSwitch(boolean positive, boolean doSwitch);

        @Override
        public void onSelected(int pos) {
            // Any position other than TextSwitch.DEFAULT_POS turns enhancement on; DEFAULT_POS
            // itself turns it off.
            onSwitch(pos != TextSwitch.DEFAULT_POS, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that FastClickUtil reports as too fast are dropped; ids other than ivBack go to
        // BaseAc's handler.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivBack:
                    onBackPressed();
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    //保存图片
    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivConfirm) {
            // Both checks are needed: after closeSpecialEffect the bitmap is still held but the
            // flag is false, so the user is told there is no change.
            if (hasOpenSpecialEffect && mSpecialEffectBmp != null) {
                saveImg();
            } else {
                ToastUtils.showShort(R.string.no_change_hint);
            }
        } else if (view.getId() == R.id.tsModify) {
            // The switch is back on and an enhancement is at hand: show it again.
            mDataBinding.retImage.setImageBitmap(mSpecialEffectBmp);
            hasOpenSpecialEffect = true;
        }
    }
}
