/*
 * Places the chosen image over a coloured frame, lets the user pick a colour from a fixed palette
 * and lighten it with a seek bar, then saves a snapshot of the frame. initView loads the image and
 * sets up the adapter, the seek bar and the buttons. initData then fills the palette, so initView
 * must run first. The seek bar and item clicks both read mColorAdapter.selectedPosition as the
 * current colour. Saving draws bgFrame into a bitmap, writes it to a file and the album, then
 * closes this screen and the picker.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.BackgroundColorAdapter;
import flc.ast.databinding.ActivityPicBackgroundBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jian.ping.yirn.R;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicBackgroundActivity extends BaseAc<ActivityPicBackgroundBinding> {

    private String mImgPath;

    private BackgroundColorAdapter mColorAdapter;

    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, PicBackgroundActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_background;
    }

    @Override
    public void initData() {
        getColorList();
    }

    @Override
    public void initView() {
        mImgPath = getIntent().getStringExtra("path");
        Glide.with(this).load(mImgPath).into(mDataBinding.image);

        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmImage.setOnClickListener(this);
        // A horizontal strip of colour swatches.
        mDataBinding.recycleList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new BackgroundColorAdapter();
        mDataBinding.recycleList.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);

        mDataBinding.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The base palette colour is adjusted again each time, not the colour currently on
                // screen, so repeated moves do not build on each other.
                String lightColor = adjustColor(mColorAdapter.getItem(mColorAdapter.selectedPosition), progress);
                mDataBinding.bgFrame.setBackgroundColor(Color.parseColor(lightColor));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    // 调整颜色明暗程度
    public String adjustColor(String color, int brightness) {
        // 将 color 转换为 RGB
        String rHex = color.substring(1, 3);
        String gHex = color.substring(3, 5);
        String bHex = color.substring(5, 7);

        // 将 RGB 转换为 int
        int r = Integer.parseInt(rHex, 16);
        int g = Integer.parseInt(gHex, 16);
        int b = Integer.parseInt(bHex, 16);

        // 根据 SeekBar 的值，对颜色进行明暗调整
        r = adjustColorValue(r, brightness);
        g = adjustColorValue(g, brightness);
        b = adjustColorValue(b, brightness);

        // 将 int 转换为 hex
        return String.format("#%02x%02x%02x", r, g, b);
    }

    private int adjustColorValue(int value, int brightness) {
        // Adds (360 - brightness) × 255/360 to the channel. At 360 nothing is added, and lower
        // values move the channel towards white. For example, a channel of 6 at brightness 270
        // gives 6 + 0.708 × 90 = 69.75, which truncates to 69.
        int result = (int) (value + (255 / 360.0) * (360 - brightness));
        // The clamps keep the result in 0..255, so %02x always prints two digits; brightness above
        // 360 would make the added amount negative.
        result = Math.min(result, 255);
        result = Math.max(result, 0);
        return result;
    }

    private void getColorList() {
        List<String> colorList = new ArrayList<>();
        colorList.add("#000000");
        colorList.add("#D8D8D8");
        colorList.add("#FFFFFF");
        colorList.add("#FFE602");
        colorList.add("#06CF67");
        colorList.add("#0078FF");
        colorList.add("#9236FF");
        colorList.add("#FF320D");
        colorList.add("#F7B500");
        colorList.add("#812A15");
        colorList.add("#266287");
        colorList.add("#1FCD2B");
        colorList.add("#FF8C00");
        colorList.add("#FF00FF");
        // Set before setList so the first draw already marks index 3 (#FFE602) as selected,
        // matching the frame colour set below.
        mColorAdapter.selectedPosition = 3;
        mColorAdapter.setList(colorList);
        mDataBinding.bgFrame.setBackgroundColor(Color.parseColor(colorList.get(3)));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mColorAdapter.selectedPosition = position;
        mColorAdapter.notifyDataSetChanged();
        // At 360 adjustColor adds nothing. If the progress changes, the listener repaints with the
        // new colour unchanged, and the next line sets the same colour in either case.
        mDataBinding.sizeSeekBar.setProgress(360);
        mDataBinding.bgFrame.setBackgroundColor(Color.parseColor(mColorAdapter.getItem(position)));
    }

    @Override
    public void onClick(View v) {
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

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivConfirm) {
            // Confirm always saves, because the frame always holds a colour and the image.
            saveImg();
        }
    }

    private void saveImg() {
        showDialog(getString(R.string.save_loading));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean b) {
                dismissDialog();
                if (b) {
                    onBackPressed();
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                }
                ToastUtils.showShort(b ? R.string.save_success_text_create_tips : R.string.save_failure_text);
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                String savePath = FileUtil.generateFilePath("/createAlbum", ".jpg");
                // The snapshot is of bgFrame, so it includes the background colour and everything
                // drawn inside it.
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.bgFrame);
                ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                // The emitted result is the JPEG save only; the album copy's outcome is not
                // reported.
                emitter.onNext(ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.JPEG));
            }
        });
    }
}
