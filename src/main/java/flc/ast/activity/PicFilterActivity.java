/*
 * Applies one of a list of built-in photo filters to an image whose path comes from the static
 * picFilterPath field. initView loads the image at a half-screen target size into mResultBitmap.
 * Each filter tap copies that bitmap, runs PhotoProcessing on the copy with the tapped position as
 * the filter index, and shows the result, which is kept in tmpBitmap. Confirm saves tmpBitmap to a
 * file and the album and, when the file write succeeds, closes this screen and SelectPicActivity.
 * initView must run before initData, which fills the list and adapter that initView creates.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.PicFilterAdapter;
import flc.ast.bean.FilterBean;
import flc.ast.databinding.ActivityPicFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import jian.ping.yirn.R;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PicFilterActivity extends BaseAc<ActivityPicFilterBinding> {

    /**
     * Must be set by the caller before this activity starts; initView reads it once.
     */
    public static String picFilterPath;
    private int tmpPos;
    private PicFilterAdapter mPicFilterAdapter;
    private List<FilterBean> mFilterBeanList;
    /**
     * The unfiltered loaded bitmap; every filter starts from a copy of it, so filters never stack.
     */
    private Bitmap mResultBitmap;
    /**
     * The most recent filtered result; it is null until a filter finishes, and confirm refuses to
     * save until then.
     */
    private Bitmap tmpBitmap;

    private void getFilterData() {
        // The adapter position is passed straight on as the filter index, so the order of this
        // list decides which filter each item applies. The first label comes from origin_pic_name
        // and filters[0] is skipped, so the array needs at least 12 entries.
        String[] filterStr = getResources().getStringArray(R.array.filters);
        mFilterBeanList.add(new FilterBean(getString(R.string.origin_pic_name), R.drawable.xj_wu));
        mFilterBeanList.add(new FilterBean(filterStr[1], R.drawable.lj2));
        mFilterBeanList.add(new FilterBean(filterStr[2], R.drawable.lj2));
        mFilterBeanList.add(new FilterBean(filterStr[3], R.drawable.lj2));
        mFilterBeanList.add(new FilterBean(filterStr[4], R.drawable.lj2));
        mFilterBeanList.add(new FilterBean(filterStr[5], R.drawable.lj2));
        mFilterBeanList.add(new FilterBean(filterStr[6], R.drawable.lj2));
        mFilterBeanList.add(new FilterBean(filterStr[7], R.drawable.lj2));
        mFilterBeanList.add(new FilterBean(filterStr[8], R.drawable.lj2));
        mFilterBeanList.add(new FilterBean(filterStr[9], R.drawable.lj2));
        mFilterBeanList.add(new FilterBean(filterStr[10], R.drawable.lj2));
        mFilterBeanList.add(new FilterBean(filterStr[11], R.drawable.lj2));
        mFilterBeanList.get(tmpPos).setSelected(true);
        mPicFilterAdapter.setList(mFilterBeanList);
    }

    @Override
    public void initData() {
        getFilterData();
    }

    @Override
    public void initView() {
        mFilterBeanList = new ArrayList<>();
        tmpPos = 0;

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int screenWidth = DensityUtil.getWith(mContext) / 2;
                int screenHeight = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get() blocks until Glide finishes. A failure emits nothing and leaves
                    // mResultBitmap null, which the item click handler checks.
                    Bitmap bitmap = Glide.with(mContext).asBitmap().load(picFilterPath).submit(screenWidth, screenHeight).get();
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
                }
            }
        });

        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmImage.setOnClickListener(this);
        mDataBinding.filterList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicFilterAdapter = new PicFilterAdapter();
        mDataBinding.filterList.setAdapter(mPicFilterAdapter);
        mPicFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(@NonNull View view) {
        // The back id finishes directly; other clicks go to BaseAc's onClick.
        if (view.getId() == R.id.ivPicFilterBack) {
            finish();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(@NonNull View view) {
        switch (view.getId()) {
            case R.id.ivPicFilterConfirm:
                if (tmpBitmap == null) {
                    ToastUtils.showShort(R.string.pic_filter_tips);
                    break;
                }
                showDialog(getString(R.string.save_loading));
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // Saves tmpBitmap, which is only set once a filter has finished.
                        String path = FileUtil.generateFilePath("/createAlbum", ".jpg");
                        boolean saveResult = ImageUtils.save(tmpBitmap, path, Bitmap.CompressFormat.JPEG);
                        // Only the JPEG write decides success; the result of the PNG album copy is
                        // ignored.
                        ImageUtils.save2Album(tmpBitmap, Bitmap.CompressFormat.PNG);
                        emitter.onNext(saveResult);
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        dismissDialog();
                        int resultId;
                        // On success SelectPicActivity is closed too, so going back does not land
                        // on the picker.
                        if (aBoolean) {
                            onBackPressed();
                            com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                            resultId = R.string.save_success_text_create_tips;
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
        return R.layout.activity_pic_filter;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // No filter can run until the base image has loaded.
        if (mResultBitmap == null) {
            ToastUtils.showShort(R.string.pic_not_loaded);
            return;
        }
        // The highlight moves and tmpPos updates before the filter job starts, so accept can tell
        // whether its result is still the one wanted.
        mPicFilterAdapter.getItem(tmpPos).setSelected(false);
        mPicFilterAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mPicFilterAdapter.notifyDataSetChanged();
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // copy gives a mutable ARGB_8888 bitmap that applyFilter can change in place,
                // leaving mResultBitmap untouched for the next filter.
                Bitmap srcBitmap = mResultBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap filterBitmap = Bitmap.createBitmap(srcBitmap);
                // position doubles as the filter id; for example the fourth item, at position 3,
                // applies filter 3.
                PhotoProcessing.applyFilter(filterBitmap, position);
                emitter.onNext(filterBitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                // The dialog closes for every finished job, including one whose result is then
                // dropped.
                dismissDialog();
                // Taps in quick succession each start a job; only the one for the filter tapped
                // last is kept in tmpBitmap.
                if (bitmap != null && position == tmpPos) {
                    tmpBitmap = bitmap;
                    mDataBinding.image.setImageBitmap(tmpBitmap);
                }
            }
        });
    }
}
