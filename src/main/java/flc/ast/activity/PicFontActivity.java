/*
 * Loads the picture at picTextPath in the background and lets the user type overlay text, coloured
 * from a swatch row plus a seek bar that lightens the chosen swatch. initView wires the load, the
 * text watcher and the seek bar. initData then fills the swatches, which needs the adapter that
 * initView created. The selected index tmpPos is shared by swatch taps and the seek bar. On
 * confirm, the text is drawn onto a mutable copy of the loaded bitmap through the inverse of the
 * image view's matrix and saved, and on success this screen and SelectPicActivity close.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.databinding.ActivityPicFontBinding;

import colorlist.ColorBeanListFiller;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import jian.ping.yirn.R;

import matrix.MatrixHelper;
import viewinit.ActivityViewInitializer;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.StkTextWatcher;

public class PicFontActivity extends BaseAc<ActivityPicFontBinding> {

    /**
     * Path of the picture to edit; the caller sets it before starting this screen, and only the
     * background load in initView reads it.
     */
    public static String picTextPath;
    /**
     * Index of the selected swatch, starting at 0 (white); the seek bar reads it to find the
     * colour to lighten, so it must stay a valid index into the adapter list.
     */
    private int tmpPos;
    private ColorAdapter mPicTextAdapter;
    private List<ColorBean> mTextBeanList;
    /**
     * Stays null until the background load delivers a bitmap; saving reads it, so a save before
     * the load finishes, or after a failed load, tells the user instead.
     */
    private Bitmap mResultBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_font;
    }

    @Override
    public void initView() {
        new ActivityViewInitializer(this);

        mTextBeanList = new ArrayList<>();
        tmpPos = 0;

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Half the screen in each dimension bounds the decoded size, and the save draws on
                // this decoded bitmap, not on the full-size file.
                int reqWidth = DensityUtil.getWith(mContext) / 2;
                int reqHeight = DensityUtil.getHeight(mContext) / 2;
                Bitmap bitmap = null;
                try {
                    // Blocks this background thread until Glide has the bitmap. On failure nothing
                    // is emitted, so accept never runs and the view stays empty; the user is told.
                    bitmap = Glide.with(mContext).asBitmap().load(picTextPath).submit(reqWidth, reqHeight).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.pic_not_loaded);
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.ivPicTextImg.setImageBitmap(bitmap);
                    // FIT_TO_SCREEN gives the view the base matrix that the save later inverts to
                    // map the text from view coordinates onto the bitmap.
                    mDataBinding.ivPicTextImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // With zoom off the user cannot change that matrix while placing the text.
                    mDataBinding.ivPicTextImg.setScaleEnabled(false);

                }
            }
        });

        mDataBinding.ivPicTextBack.setOnClickListener(this);
        mDataBinding.ivPicTextConfirm.setOnClickListener(this);
        mDataBinding.rvPicTextColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicTextAdapter = new ColorAdapter();
        mDataBinding.rvPicTextColor.setAdapter(mPicTextAdapter);
        // Swatch taps reach onItemClickCallback because this activity is registered as the
        // listener.
        mPicTextAdapter.setOnItemClickListener(this);

        mDataBinding.etPicText.addTextChangedListener(new StkTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The overlay takes the text as given; empty input hides it and leaves no text to save.
                mDataBinding.tvPicText.setText(text);
                if (!TextUtils.isEmpty(text)) {
                    mDataBinding.tvPicText.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.tvPicText.setVisibility(View.GONE);
                }
            }
        });

        mDataBinding.sbPicTextColor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The text colour is rebuilt from the swatch at tmpPos on every move, so moves
                // don't stack; for example, "#308DFF" at progress 360 stays "#308dff".
                String color = adjustColor(mPicTextAdapter.getItem(tmpPos).getColor(), progress);
                mDataBinding.tvPicText.setTextColor(Color.parseColor(color));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    // 按进度调整单个颜色分量，进度越小颜色越亮，结果限制在0~255
    private int adjustColorValue(int colorValue, int progress) {
        // Worked example: component 0x30 = 48 at progress 180 gives 48 + 0.7083 × 180 = 175.5,
        // cast to 175; progress 360 adds 0 and leaves the component as it is, and progress 0 adds
        // 255, which the clamp holds at 255.
        double value = colorValue + (255 / 360.0) * (360 - progress);
        // The clamp keeps the value to one byte, so the two-digit hex format in adjustColor never
        // gets three digits.
        return (int) Math.max(Math.min(value, 255), 0);
    }

    /**
     * Adds twelve swatches, starts the text in white to match swatch 0 at tmpPos, and marks that
     * swatch selected before handing the list to the adapter.
     */
    private void getTextData() {
        ColorBeanListFiller.addColor("#FFFFFF", mTextBeanList);
        ColorBeanListFiller.addColor("#000000", mTextBeanList);
        ColorBeanListFiller.addColor("#308DFF", mTextBeanList);
        ColorBeanListFiller.addColor("#F72323", mTextBeanList);
        ColorBeanListFiller.addColor("#00E9FF", mTextBeanList);
        ColorBeanListFiller.addColor("#CDA163", mTextBeanList);
        ColorBeanListFiller.addColor("#BEE29E", mTextBeanList);
        ColorBeanListFiller.addColor("#FFDF8D", mTextBeanList);
        ColorBeanListFiller.addColor("#4C78FF", mTextBeanList);
        ColorBeanListFiller.addColor("#FF6159", mTextBeanList);
        ColorBeanListFiller.addColor("#00B8AB", mTextBeanList);
        ColorBeanListFiller.addColor("#812A15", mTextBeanList);
        mDataBinding.tvPicText.setTextColor(Color.parseColor("#FFFFFF"));
        mTextBeanList.get(tmpPos).setSelected(true);
        mPicTextAdapter.setList(mTextBeanList);
    }

    public String adjustColor(String color, int progress) {
        // Expects exactly "#RRGGBB": characters 1 to 6 are read as three hex pairs, so a shorter
        // string throws and an "#AARRGGBB" value would be split into the wrong pairs.
        String rHex = color.substring(1, 3);
        String gHex = color.substring(3, 5);
        String bHex = color.substring(5, 7);
        int r = Integer.parseInt(rHex, 16);
        int g = Integer.parseInt(gHex, 16);
        int b = Integer.parseInt(bHex, 16);
        r = adjustColorValue(r, progress);
        g = adjustColorValue(g, progress);
        b = adjustColorValue(b, progress);
        // The output is lower-case hex, which Color.parseColor accepts; for example, "#308DFF" at
        // progress 180 becomes "#afffff", because 141 + 127.5 and 255 + 127.5 both clamp to 255.
        return String.format("#%02x%02x%02x", r, g, b);
    }

    @Override
    public void initData() {
        getTextData();
    }

    @Override
    public void onClick(View v) {
        // Back finishes at once; every other id goes to the base class, and the confirm id is
        // matched in onClickCallback.
        if (v.getId() == R.id.ivPicTextBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicTextConfirm) {
            if (mResultBitmap == null) {
                ToastUtils.showShort(R.string.pic_not_loaded);
                return;
            }
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    /*
                     * 根据图片控件的矩阵计算位置和缩放，然后在原图上绘制文字并保存
                     * */
                    Matrix matrix = mDataBinding.ivPicTextImg.getImageViewMatrix();
                    // Canvas needs a mutable bitmap, so the loaded bitmap is copied as mutable
                    // ARGB_8888, and mResultBitmap stays as it was loaded.
                    Bitmap resultBit = Bitmap.createBitmap(mResultBitmap).copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(resultBit);

                    float[] f = new float[9];
                    matrix.getValues(f);
                    // The view matrix maps bitmap pixels to view coordinates, and its inverse maps
                    // them back: a view scale of 2 with offset (100, 50) becomes scale 0.5 with
                    // offset (−50, −25), so view point (100, 50) lands on pixel (0, 0).
                    MatrixHelper matrixHelper = new MatrixHelper(f).inverse();
                    matrix = new Matrix();
                    matrix.setValues(matrixHelper.getValues());

                    // 获取缩放的图片的xy和缩放大小，
                    matrix.getValues(f);
                    // Only the translation entries (2 and 5) and the scale entries (0 and 4) are
                    // read, so any skew or rotation part is dropped, and the offset is cut to
                    // whole pixels.
                    int dX = (int) f[2], dY = (int) f[5];
                    float scaleX = f[0], scaleY = f[4];

                    canvas.save();
                    //!!!必须先移动到正确的位置再缩放
                    canvas.translate(dX, dY);
                    canvas.scale(scaleX, scaleY);
                    // The overlay draws itself from its own position, scale and rotation fields,
                    // which are in view coordinates; the canvas transform above turns them into
                    // bitmap pixels.
                    mDataBinding.tvPicText.drawText(canvas, mDataBinding.tvPicText.textX, mDataBinding.tvPicText.textY,
                            mDataBinding.tvPicText.textScale, mDataBinding.tvPicText.textRotate);
                    canvas.restore();

                    String path = FileUtil.generateFilePath("/myRecord", ".jpg");
                    // The copy goes to the album as PNG and to a generated .jpg path under
                    // /myRecord as JPEG; only the JPEG save's result is emitted and decides
                    // success.
                    ImageUtils.save2Album(resultBit, Bitmap.CompressFormat.PNG);
                    emitter.onNext(ImageUtils.save(resultBit, path, Bitmap.CompressFormat.JPEG));
                }

                @Override
                public void accept(Boolean saved) {
                    dismissDialog();
                    if (saved) {
                        // On success this screen closes and SelectPicActivity is finished as well.
                        onBackPressed();
                        com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                        ToastUtils.showShort(R.string.save_success_text_edit_tips);
                    } else {
                        ToastUtils.showShort(R.string.save_failure_text);
                    }
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old swatch is cleared before the new one is marked, and tmpPos is updated before
        // setProgress, so any progress callback reads the new swatch.
        mPicTextAdapter.getItem(tmpPos).setSelected(false);
        mPicTextAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mPicTextAdapter.notifyDataSetChanged();
        // Progress 360 leaves every component unchanged, so the text shows the bare swatch colour;
        // the direct setTextColor below also covers the case where the bar was already at 360 and
        // no change callback fires.
        mDataBinding.sbPicTextColor.setProgress(360);
        mDataBinding.tvPicText.setTextColor(Color.parseColor(mPicTextAdapter.getItem(position).getColor()));
    }
}
