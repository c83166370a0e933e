/*
 * Lets the user crop an image whose path is read from the static picTailorPath field. initView
 * loads the image inside RxUtil's doBackground step and shows it in a zoomable view. Once the view
 * is laid out, it places a crop frame over the shown bitmap, and the grid of aspect-ratio choices
 * reshapes that frame. On confirm, the frame is mapped back through the inverse of the view's
 * image matrix into bitmap pixels and cut out. The cut is written to a file and the album, and
 * this screen and SelectPicActivity close when the file write succeeds. initView must run before
 * initData, because getSizeData fills the list and adapter that initView creates.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.TailorAdapter;
import flc.ast.bean.TailorBean;
import flc.ast.databinding.ActivityPicCropBinding;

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

public class PicCropActivity extends BaseAc<ActivityPicCropBinding> {

    /**
     * Static input: the caller must set this path before the activity starts, since initView reads
     * it once when loading.
     */
    public static String picTailorPath;
    private TailorAdapter mTailorAdapter;
    /**
     * Index of the currently selected ratio item, kept so a new tap can clear its highlight.
     */
    private int tmpPos;
    private List<TailorBean> mTailorBeanList;//裁切模式选择列表
    /**
     * The bitmap as loaded and the one the crop is cut from; it stays null if loading failed,
     * which the confirm handler checks.
     */
    private Bitmap mResultBitmap; //原图bit

    /**
     * Builds six ratio choices from the tailor_name array, so that array needs at least six
     * entries. Each ratio is width over height; for example 2f / 3 is about 0.667, a portrait
     * shape. The first item's -1f is the same value used for the initial crop frame.
     */
    private void getSizeData() {
        String[] sizeStr = getResources().getStringArray(R.array.tailor_name);
        mTailorBeanList.add(new TailorBean(sizeStr[0], R.drawable.cj_ys_selector, -1f));
        mTailorBeanList.add(new TailorBean(sizeStr[1], R.drawable.cj_zy_selector, 1f));
        mTailorBeanList.add(new TailorBean(sizeStr[2], R.drawable.cj_zfx_selector, 1f));
        mTailorBeanList.add(new TailorBean(sizeStr[3], R.drawable.cj_2_3_selector, 2f / 3));
        mTailorBeanList.add(new TailorBean(sizeStr[4], R.drawable.cj_3_2_selector, 3f / 2));
        mTailorBeanList.add(new TailorBean(sizeStr[5], R.drawable.cj_3_4_selector, 3f / 4));
        // Marks the item at tmpPos, which initView set to 0, as selected before the adapter
        // receives the list.
        mTailorBeanList.get(tmpPos).setSelected(true);
        mTailorAdapter.setList(mTailorBeanList);
    }

    @Override
    public void initData() {
        getSizeData();
    }

    @Override
    public void initView() {
        mTailorBeanList = new ArrayList<>();
        tmpPos = 0;

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Glide is asked for a bitmap at a target of half the screen width and height, and
                // crop coordinates are later mapped into this bitmap's pixels.
                int screenWidth = DensityUtil.getWith(mContext) / 2;
                int screenHeight = DensityUtil.getHeight(mContext) / 2;
                try {
                    // submit(...).get() blocks until Glide finishes, which is why it sits in
                    // doBackground. On failure nothing is emitted, so accept never runs and
                    // mResultBitmap stays null.
                    Bitmap bitmap = Glide.with(mContext).asBitmap().load(picTailorPath).submit(screenWidth, screenHeight).get();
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
                    mDataBinding.image.setImageBitmap(bitmap);
                    mDataBinding.image.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // Scaling is disabled so the bitmap rectangle that the crop frame was fitted
                    // to stays where it is.
                    mDataBinding.image.setScaleEnabled(false);
                    // Posting waits until the view has laid out the fitted bitmap, so
                    // getBitmapRect reflects that layout.
                    mDataBinding.image.post(new Runnable() {
                        @Override
                        public void run() {
                            mDataBinding.cropView.setRatioCropRect(mDataBinding.image.getBitmapRect(), -1f);
                        }
                    });
                }
            }
        });

        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmImage.setOnClickListener(this);
        mDataBinding.tailorList.setLayoutManager(new GridLayoutManager(mContext, 6));
        mTailorAdapter = new TailorAdapter();
        mDataBinding.tailorList.setAdapter(mTailorAdapter);
        mTailorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(@NonNull View view) {
        // The back id finishes directly; every other click goes to BaseAc's onClick.
        if (view.getId() == R.id.ivTailorBack) {
            finish();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(@NonNull View view) {
        switch (view.getId()) {
            case R.id.ivTailorConfirm:
                // Guards against a failed or unfinished load, since the crop below reads
                // mResultBitmap.
                if (mResultBitmap == null) {
                    ToastUtils.showShort(R.string.pic_not_loaded);
                    break;
                }
                showDialog(getString(R.string.save_loading));
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // cropRect is in view coordinates, and the image view matrix maps bitmap
                        // pixels to the view, so its inverse maps the rect back. For example, with
                        // a scale of 2 and a translation of (10, 20), a view left edge of 30
                        // becomes (30 - 10) / 2 = 10 in the bitmap.
                        RectF cropRect = mDataBinding.cropView.getCropRect();
                        Matrix matrix = mDataBinding.image.getImageViewMatrix();
                        float[] values = new float[9];
                        matrix.getValues(values);
                        //将裁剪框从视图坐标映射到原图坐标
                        MatrixHelper helper = new MatrixHelper(values).inverse();
                        Matrix baseMatrix = new Matrix();
                        baseMatrix.setValues(helper.getValues());
                        baseMatrix.mapRect(cropRect);
                        // The casts truncate toward zero. createBitmap throws if the rect extends
                        // past mResultBitmap.
                        Bitmap cropBmp = Bitmap.createBitmap(
                                mResultBitmap,
                                (int) cropRect.left,
                                (int) cropRect.top,
                                (int) cropRect.width(),
                                (int) cropRect.height()
                        );
                        // Only the JPEG file write decides success; the album copy is saved as PNG
                        // and its outcome is ignored.
                        boolean saveResult = ImageUtils.save(cropBmp, FileUtil.generateFilePath("/myRecord", ".jpg"), Bitmap.CompressFormat.JPEG);
                        ImageUtils.save2Album(cropBmp, Bitmap.CompressFormat.PNG);
                        emitter.onNext(saveResult);
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        int resultId;
                        dismissDialog();
                        // On success the screen goes back and SelectPicActivity is also finished,
                        // so the user does not land on the picker again.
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
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_crop;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old highlight at tmpPos before setting the new one, then refreshes the whole
        // list.
        TailorBean tailorBean = mTailorAdapter.getItem(position);
        mTailorAdapter.getItem(tmpPos).setSelected(false);
        tailorBean.setSelected(true);
        mTailorAdapter.notifyDataSetChanged();
        tmpPos = position;
        // Rebuilds the crop frame over the shown bitmap with the chosen ratio, replacing the
        // previous frame.
        mDataBinding.cropView.setRatioCropRect(mDataBinding.image.getBitmapRect(), tailorBean.getRatio());
    }
}
