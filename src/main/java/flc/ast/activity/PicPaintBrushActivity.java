/*
 * Loads the picture at paintBrushPath in the background and lets the user draw on it with a pen or
 * an eraser. The stroke width comes from a seek bar and the pen colour from a swatch row. The flag
 * hasErase is set by the pen and eraser buttons and decides which tool gets width changes.
 * initData fills the swatches, then clicks the pen button so drawing starts in pen mode. On
 * confirm, the brush view's bitmap is drawn onto a mutable copy of the picture through the inverse
 * of the image view's matrix and saved, and on success this screen and SelectPicActivity close.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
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
import flc.ast.databinding.ActivityPicPaintBrushBinding;

import colorlist.ColorBeanListFiller;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import jian.ping.yirn.R;

import matrix.MatrixHelper;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PicPaintBrushActivity extends BaseAc<ActivityPicPaintBrushBinding> {

    /**
     * Path of the picture to draw on; the caller sets it before starting this screen, and the
     * background load reads it.
     */
    public static String paintBrushPath;
    private int tmpPos;
    /**
     * Current stroke width, derived from the seek bar as progress × 2 + 5.
     */
    private int paintWidth;
    private ColorAdapter mPicPaintBrushAdapter;
    private List<ColorBean> mPaintBrushBeanList;
    /**
     * True while the eraser is the active tool; only the pen and eraser clicks in onClick set it.
     */
    private boolean hasErase;
    private Bitmap mResultBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_paint_brush;
    }

    @Override
    public void initView() {
        mPaintBrushBeanList = new ArrayList<>();
        tmpPos = 0;
        // Initial width for the pen before the seek bar is touched. Setting progress 4 below would
        // give 4 * 2 + 5 = 13, but it runs before the listener is attached, so 10 is what
        // getColorData applies.
        paintWidth = 10;
        hasErase = false;

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int reqWidth = DensityUtil.getWith(mContext) / 2;
                int reqHeight = DensityUtil.getHeight(mContext) / 2;
                Bitmap bitmap = null;
                try {
                    // Decoded at half the screen size; on failure nothing is emitted,
                    // mResultBitmap stays null and the user is told.
                    bitmap = Glide.with(mContext).asBitmap().load(paintBrushPath).submit(reqWidth, reqHeight).get();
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
                    mDataBinding.ivPicPaintBrushImg.setImageBitmap(bitmap);
                    // FIT_TO_SCREEN gives the view the base matrix that the save later inverts;
                    // zoom stays on here, so the save reads the matrix as it stands at that
                    // moment.
                    mDataBinding.ivPicPaintBrushImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

                }
            }
        });

        mDataBinding.ivPicPaintBrushBack.setOnClickListener(this);
        mDataBinding.ivPicPaintBrushConfirm.setOnClickListener(this);
        mDataBinding.tvPen.setOnClickListener(this);
        mDataBinding.tvEraser.setOnClickListener(this);

        // With a maximum of 30 the width runs from 0 × 2 + 5 = 5 to 30 × 2 + 5 = 65.
        mDataBinding.sbPicPaintBrushWidth.setMax(30);
        mDataBinding.sbPicPaintBrushWidth.setProgress(4);
        mDataBinding.sbPicPaintBrushWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 10 gives 25. Only the active tool gets the new width; the
                // other tool's width is left as it was.
                paintWidth = progress * 2 + 5;
                if (hasErase) {
                    mDataBinding.brushView.setEraserWidth(paintWidth);
                } else {
                    mDataBinding.brushView.setWidth(paintWidth);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.rvPicPaintBrushColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicPaintBrushAdapter = new ColorAdapter();
        mDataBinding.rvPicPaintBrushColor.setAdapter(mPicPaintBrushAdapter);
        mPicPaintBrushAdapter.setOnItemClickListener(this);
    }

    /**
     * Clears both tool buttons so that onClick can then select exactly one.
     */
    private void initControl() {
        mDataBinding.tvPen.setSelected(false);
        mDataBinding.tvEraser.setSelected(false);
    }

    /**
     * Adds twelve swatches, starts the brush in white to match swatch 0 at tmpPos, and gives it
     * paintWidth, which is 10 at this point, as its pen width.
     */
    private void getColorData() {
        ColorBeanListFiller.addColor("#FFFFFF", mPaintBrushBeanList);
        ColorBeanListFiller.addColor("#000000", mPaintBrushBeanList);
        ColorBeanListFiller.addColor("#308DFF", mPaintBrushBeanList);
        ColorBeanListFiller.addColor("#F72323", mPaintBrushBeanList);
        ColorBeanListFiller.addColor("#00E9FF", mPaintBrushBeanList);
        ColorBeanListFiller.addColor("#CDA163", mPaintBrushBeanList);
        ColorBeanListFiller.addColor("#BEE29E", mPaintBrushBeanList);
        ColorBeanListFiller.addColor("#FFDF8D", mPaintBrushBeanList);
        ColorBeanListFiller.addColor("#4C78FF", mPaintBrushBeanList);
        ColorBeanListFiller.addColor("#FF6159", mPaintBrushBeanList);
        ColorBeanListFiller.addColor("#00B8AB", mPaintBrushBeanList);
        ColorBeanListFiller.addColor("#812A15", mPaintBrushBeanList);
        mDataBinding.brushView.setColor(Color.parseColor("#FFFFFF"));
        mDataBinding.brushView.setWidth(paintWidth);
        mPaintBrushBeanList.get(tmpPos).setSelected(true);
        mPicPaintBrushAdapter.setList(mPaintBrushBeanList);
    }

    @Override
    public void initData() {
        getColorData();
        // Goes through onClick, so hasErase, the button states and the brush mode are set just as
        // a user tap would set them.
        mDataBinding.tvPen.performClick();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tool buttons are handled here directly and back finishes; every other id goes to the
        // base class, and confirm is matched in onClickCallback.
        if (id == R.id.tvPen) {
            hasErase = false;
            initControl();
            mDataBinding.tvPen.setSelected(true);
            mDataBinding.brushView.setEraser(false);
        } else if (id == R.id.tvEraser) {
            hasErase = true;
            initControl();
            mDataBinding.tvEraser.setSelected(true);
            mDataBinding.brushView.setEraser(true);
        } else if (id == R.id.ivPicPaintBrushBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivPicPaintBrushConfirm) {
            if (mResultBitmap == null) {
                ToastUtils.showShort(R.string.pic_not_loaded);
                return;
            }
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    /*
                     * 根据图片控件的矩阵计算位置和缩放，然后在原图上绘制画笔内容并保存
                     * */
                    Matrix matrix = mDataBinding.ivPicPaintBrushImg.getImageViewMatrix();
                    // Canvas needs a mutable bitmap, so the picture is copied as mutable
                    // ARGB_8888, and mResultBitmap stays as it was loaded.
                    Bitmap resultBit = Bitmap.createBitmap(mResultBitmap).copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(resultBit);

                    float[] f = new float[9];
                    matrix.getValues(f);
                    // The inverse turns view coordinates back into bitmap pixels: a view scale of
                    // 2 with offset (100, 50) becomes scale 0.5 with offset (−50, −25), which puts
                    // view point (100, 50) at pixel (0, 0).
                    MatrixHelper matrixHelper = new MatrixHelper(f).inverse();
                    matrix = new Matrix();
                    matrix.setValues(matrixHelper.getValues());

                    // 获取缩放的图片的xy和缩放大小，
                    matrix.getValues(f);
                    // Only the translation and scale entries are used, so any skew or rotation is
                    // dropped, and the offset is cut to whole pixels.
                    int dX = (int) f[2], dY = (int) f[5];
                    float scaleX = f[0], scaleY = f[4];

                    canvas.save();
                    //!!!必须先移动到正确的位置再缩放
                    canvas.translate(dX, dY);
                    // Translating before scaling means a brush pixel p lands at p × scale +
                    // offset, matching the inverse matrix; in the other order the offset would be
                    // scaled as well.
                    canvas.scale(scaleX, scaleY);
                    // When the brush view returns no bitmap, the picture is saved without strokes.
                    if (mDataBinding.brushView.getPaintBit() != null) {
                        canvas.drawBitmap(mDataBinding.brushView.getPaintBit(), 0, 0, null);
                    }
                    canvas.restore();

                    String path = FileUtil.generateFilePath("/myRecord", ".jpg");
                    // The copy is saved to the album as PNG and to a generated .jpg path under
                    // /myRecord as JPEG; only the JPEG result is emitted.
                    ImageUtils.save2Album(resultBit, Bitmap.CompressFormat.PNG);
                    emitter.onNext(ImageUtils.save(resultBit, path, Bitmap.CompressFormat.JPEG));
                }

                @Override
                public void accept(Boolean saved) {
                    dismissDialog();
                    if (saved) {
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
        // The new swatch is read before the old one is cleared, notifyDataSetChanged redraws the
        // whole row, and the new colour is then handed to the brush view.
        ColorBean colorBean = mPicPaintBrushAdapter.getItem(position);
        mPicPaintBrushAdapter.getItem(tmpPos).setSelected(false);
        colorBean.setSelected(true);
        mPicPaintBrushAdapter.notifyDataSetChanged();
        tmpPos = position;

        mDataBinding.brushView.setColor(Color.parseColor(colorBean.getColor()));
    }
}
