/*
 * Loads the picture at the static picStickerPath, lets the user place stickers from a fixed set of
 * nine drawables on it, and saves the merged result. initView loads the picture with Glide on a
 * background thread at half size and shows it fit to screen with zooming off. Each sticker tap
 * decodes that drawable and adds it to the sticker view. Confirm copies mResultBitmap into a
 * mutable bitmap and draws every sticker onto it. Each sticker's own matrix is combined with the
 * inverse of the image view's matrix, and the result is then written out. Confirm is refused while
 * mResultBitmap is null.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.PicStickerAdapter;
import flc.ast.bean.StickerBean;
import flc.ast.databinding.ActivityPicStickerBinding;

import com.blankj.utilcode.util.ImageUtils;

import matrix.MatrixHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import jian.ping.yirn.R;

import app.sticker.StickerItem;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

@SuppressWarnings("all")
public class PicStickerActivity extends BaseAc<ActivityPicStickerBinding> {

    /**
     * Set by the calling screen before this one starts; initView loads it right away.
     */
    public static String picStickerPath;
    
    private PicStickerAdapter mPicStickerAdapter;
    private List<StickerBean> mStickerBeanList;

    /**
     * The loaded picture is never drawn on. Saving draws on a mutable copy, so each save starts
     * from the clean picture.
     */
    private Bitmap mResultBitmap;
    
    @Override
    public void initView() {
        mStickerBeanList = new ArrayList<>();
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> e) {
                final int w = DensityUtil.getWith(mContext) / 2;
                final int h = DensityUtil.getHeight(mContext) / 2;
                Bitmap bmp = null;
                try {
                    bmp = Glide.with(mContext)
                        .asBitmap()
                        .load(picStickerPath)
                        .submit(w, h)
                        .get();
                    // onNext is only reached when Glide succeeds; on failure nothing is emitted,
                    // the view stays empty, mResultBitmap stays null and the user is told.
                    e.onNext(bmp);
                } catch (ExecutionException ex) {
                    ex.printStackTrace();
                    ToastUtils.showShort(R.string.pic_not_loaded);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                    ToastUtils.showShort(R.string.pic_not_loaded);
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.imageView.setImageBitmap(bitmap);
                    mDataBinding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // Pinch zoom is off, so the picture stays at its fit-to-screen placement,
                    // which the save step reads back through getImageViewMatrix.
                    mDataBinding.imageView.setScaleEnabled(false);
                }
            }
        });
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.confirmButton.setOnClickListener(this);
        mDataBinding.stickerList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mPicStickerAdapter = new PicStickerAdapter();
        mDataBinding.stickerList.setAdapter(mPicStickerAdapter);
        mPicStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap decodes the drawable afresh and adds a new sticker, so tapping the same item
        // twice gives two independent stickers.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mPicStickerAdapter.getItem(position).getStickerIcon());
        mDataBinding.stickerView.addSticker(bitmap);
    }

    private void getStickerData() {
        // The nine entries are in a fixed order, and the adapter position passed to
        // onItemClickCallback indexes this list.
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_1));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_2));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_3));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_4));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_5));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_6));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_7));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_8));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_9));
        mPicStickerAdapter.setList(mStickerBeanList);
    }

    @Override
    public void initData() {
        getStickerData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPicStickerBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_sticker;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivPicStickerConfirm) {
            // This guard covers a failed load, where the background step emitted nothing and no
            // picture exists to draw the stickers on.
            if (mResultBitmap == null) {
                ToastUtils.showShort(R.string.pic_not_loaded);
                return;
            }
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> e) {
                    Matrix matrix = mDataBinding.imageView.getImageViewMatrix();
                    // Canvas can only draw into a mutable bitmap, hence the ARGB_8888 copy.
                    // Drawing on it leaves mResultBitmap and the displayed image untouched.
                    Bitmap bitmap = Bitmap.createBitmap(mResultBitmap).copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(bitmap);
                    // Matrix.getValues fills the nine floats of the 3 by 3 matrix in row-major
                    // order, which is the form MatrixHelper takes.
                    float[] values = new float[9];
                    matrix.getValues(values);
                    // The inverse of the view matrix maps each sticker from view coordinates back
                    // into bitmap pixels.
                    MatrixHelper helper = new MatrixHelper(values).inverse();
                    // For example, if the view scales the picture by 2 and offsets it by (100,
                    // 50), the inverse maps view point (300, 250) to bitmap pixel ((300-100)/2,
                    // (250-50)/2) = (100, 100).
                    Matrix matrix2 = new Matrix();
                    matrix2.setValues(helper.getValues());
                    // Draw every sticker onto the bitmap, mapped through the image view's transform
                    LinkedHashMap<Integer, StickerItem> bank = mDataBinding.stickerView.getBank();
                    // LinkedHashMap iterates in insertion order, so stickers added earlier are
                    // drawn first and end up underneath later ones.
                    for (Integer integer : bank.keySet()) {
                        StickerItem stickerItem = bank.get(integer);
                        // postConcat works on a copy, so the stickers on screen keep their own
                        // transform.
                        Matrix local = new Matrix(stickerItem.matrix);
                        local.postConcat(matrix2);
                        canvas.drawBitmap(stickerItem.bitmap, local, null);
                    }
                    // The file is written twice, as a JPEG at a generated path and as a PNG to the
                    // album. Only the JPEG result becomes the success flag.
                    final String path = FileUtil.generateFilePath("/createAlbum", ".jpg");
                    boolean success = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                    e.onNext(success);
                }

                @Override
                public void accept(Boolean aBoolean) {
                    dismissDialog();
                    int tip = R.string.save_failure_text;
                    if (aBoolean) {
                        tip = R.string.save_success_text_create_tips;
                        // On success both this screen and SelectPicActivity are closed. On failure
                        // the user stays here with a toast.
                        onBackPressed();
                        ActivityUtils.finishActivity(SelectPicActivity.class);
                    }
                    ToastUtils.showShort(tip);
                }
            });
        }
    }

}
