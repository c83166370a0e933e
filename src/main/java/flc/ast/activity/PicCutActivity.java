/*
 * Cuts the person out of the photo whose path arrives through start and lays the cut-out over a
 * solid background color that the user picks and can lighten. initView reads the path and sets up
 * the color strip and the seek bar. initData then selects the default color and sends the decoded
 * photo to the human segmentation API. The cut-out is shown in photoModel through
 * PersonBitmapCallback; if none comes back, the screen closes. Saving snapshots the whole bgFrame,
 * so the file holds the person over the current background, and a successful save also closes
 * SelectPicActivity.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import callback.ResultCallback;

import flc.ast.BaseAc;
import flc.ast.adapter.BackgroundColorAdapter;
import flc.ast.databinding.ActivityPicCutBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jian.ping.yirn.R;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.apis.ApiManager;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicCutActivity extends BaseAc<ActivityPicCutBinding> {

    /**
     * Set from the "path" extra in initView; getPersonPhoto treats a blank value as having no
     * bitmap.
     */
    private String mImgPath; //图片路径
    private BackgroundColorAdapter mColorAdapter; //背景颜色adapter

    //获取人物
    private void getPersonPhoto() {
        showDialog(getString(R.string.photo_loading_error));
        // A blank path passes null to the API instead of decoding; BitmapFactory.decodeFile also
        // yields null for a file it cannot decode.
        Bitmap bitmap = StringUtils.isSpace(mImgPath) ? null : BitmapFactory.decodeFile(mImgPath);
        ApiManager.humanApi().hmBodySegBmp(this, bitmap, new ResultCallback<Bitmap>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Bitmap result) {
                // Only a non-null result counts here; the success flag and message are not
                // checked.
                if (result != null) {
                    RxUtil.create(new PersonBitmapCallback(result));
                } else {
                    ToastUtils.showShort(R.string.no_rec_personal_tips);
                    // The dialog closes after a short delay and the screen is left, since there is
                    // nothing to place on the background.
                    dismissDialog(500L);
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Shows the cut-out person in photoModel's photo view, then closes the loading dialog.
     */
    private class PersonBitmapCallback implements RxUtil.Callback<Bitmap> {
        private final Bitmap mPersonBitmap;

        PersonBitmapCallback(Bitmap personBitmap) {
            mPersonBitmap = personBitmap;
        }

        @Override
        public void doBackground(ObservableEmitter<Bitmap> emitter) {
            // The bitmap is already computed, so this step just hands it on to accept, which puts
            // it in the view and ends the loading dialog opened in getPersonPhoto.
            emitter.onNext(mPersonBitmap);
        }

        @Override
        public void accept(Bitmap bitmap) {
            mDataBinding.photoModel.getTfImgView().setImageBitmap(bitmap);
            dismissDialog();
        }
    }

    /**
     * Lightens one 0-255 channel by adding (255 / 360) times (360 - minusValue), then clamping to
     * 0..255. With value 100 and minusValue 300, that is 100 + 0.708 * 60 = 142.5, truncated to
     * 142. At 360 nothing is added, and at 0 every channel reaches 255.
     */
    private int adjustColorValue(int value, int minusValue) {
        final int maxvalue = 255;
        return (int) Math.max(Math.min(value + (maxvalue / 360.0) * (360 - minusValue), maxvalue), 0);
    }

    //调整背景色深浅
    public String adjustColor(String color, int minusColor) {
        // Expects a "#RRGGBB" string: the loop cuts characters 1-2, 3-4 and 5-6 as red, green and
        // blue. A shorter string throws StringIndexOutOfBoundsException, and non-hex digits throw
        // NumberFormatException. The result is lowercase, so "#FFE602" with 360 comes back as
        // "#ffe602".
        int startIndex = 1; // 从字符串的第二个字符开始截取
        int[] endIndices = {3, 5, 7}; // 每次截取的结束位置
        int[] values = new int[3];
        for (int i = 0; i < endIndices.length; ++i) {
            // 截取每个原始颜色值的十六进制字符串
            String colorHex = color.substring(startIndex, endIndices[i]);
            // 将十六进制字符串转换为整数
            values[i] = Integer.parseInt(colorHex, 16);
            startIndex = endIndices[i];
        }
        int r = adjustColorValue(values[0], minusColor);
        int g = adjustColorValue(values[1], minusColor);
        int b = adjustColorValue(values[2], minusColor);
        return String.format("#%02x%02x%02x", r, g, b);
    }

    //加载默认颜色列表
    private void getColorList() {
        List<String> bgColors = new ArrayList<>();
        bgColors.add("#000000");
        bgColors.add("#D8D8D8");
        bgColors.add("#FFFFFF");
        bgColors.add("#FFE602");
        bgColors.add("#06CF67");
        bgColors.add("#0078FF");
        bgColors.add("#9236FF");
        bgColors.add("#FF320D");
        bgColors.add("#F7B500");
        bgColors.add("#812A15");
        bgColors.add("#266287");
        bgColors.add("#1FCD2B");
        bgColors.add("#FF8C00");
        bgColors.add("#FF00FF");
        // selectedPosition is set before setList so the first draw already highlights item 3, and
        // bgFrame starts with that same color. This method needs the mColorAdapter created in
        // initView.
        mColorAdapter.selectedPosition = 3;
        mColorAdapter.setList(bgColors);
        mDataBinding.bgFrame.setBackgroundColor(Color.parseColor(bgColors.get(3)));
    }

    //保存截图
    private void saveImg() {
        // view2Bitmap renders bgFrame with everything inside it. Only the JPEG write under
        // /myRecord decides success; the result of the PNG album copy is ignored.
        showDialog(getString(R.string.save_loading));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String path = FileUtil.generateFilePath("/myRecord", ".jpg");
                Bitmap snapBmp = ImageUtils.view2Bitmap(mDataBinding.bgFrame);
                boolean saveResult = ImageUtils.save(snapBmp, path, Bitmap.CompressFormat.JPEG);
                ImageUtils.save2Album(snapBmp, Bitmap.CompressFormat.PNG);
                emitter.onNext(saveResult);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                int resultId;
                if (aBoolean) {
                    onBackPressed();
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                    resultId = R.string.save_success_text_edit_tips;
                } else {
                    resultId = R.string.save_failure_text;
                }
                ToastUtils.showShort(resultId);
            }
        });
    }

    /**
     * The path goes in the "path" extra, which initView reads into mImgPath.
     */
    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, PicCutActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Colors are set up before the segmentation request; both use views and the adapter
        // created in initView.
        getColorList();
        getPersonPhoto();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.containerLayout);
        mImgPath = getIntent().getStringExtra("path");

        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmImage.setOnClickListener(this);
        mDataBinding.cutList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new BackgroundColorAdapter();
        mDataBinding.cutList.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);

        //拖动调整背景颜色深浅
        mDataBinding.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Recomputes from the selected item's stored color on every change, so lightening
                // never stacks on an earlier result.
                int pickColorPos = mColorAdapter.selectedPosition;
                String hexColor = adjustColor(mColorAdapter.getItem(pickColorPos), progress);
                mDataBinding.bgFrame.setBackgroundColor(Color.parseColor(hexColor));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(@NonNull View view) {
        // Fast repeated taps are dropped before any dispatch.
        if (!FastClickUtil.isFastClick()) {
            if (view.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(view);
            }
        }
    }

    @Override
    public void onClickCallback(@NonNull View view) {
        if (view.getId() == R.id.ivConfirm) {
            saveImg();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_cut;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // selectedPosition is updated before setProgress, because setProgress can fire
        // onProgressChanged, which reads it. Resetting to 360 makes adjustColorValue add nothing,
        // so the picked color shows unchanged.
        mColorAdapter.selectedPosition = position;
        mColorAdapter.notifyDataSetChanged();
        mDataBinding.sizeSeekBar.setProgress(360);
        mDataBinding.bgFrame.setBackgroundColor(Color.parseColor(mColorAdapter.getItem(position)));
    }
}
