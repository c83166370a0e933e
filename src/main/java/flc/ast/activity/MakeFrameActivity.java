/*
 * Screen that lays a chosen frame over a photo and saves the combined image. The static fields are
 * read in initView and initData, so a caller sets the photo path, frame category and starting
 * index before launching. initData picks one of three frame sets from makeFrameType, selects the
 * entry at tmpPos and shows its icon on the photo view; tapping another entry moves the selection
 * and swaps the icon, and saving writes photoModel's result bitmap to the album as PNG.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MakeFrameAdapter;
import flc.ast.bean.FrameBean;
import flc.ast.databinding.ActivityMakeFrameBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jian.ping.yirn.R;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.RxUtil;

public class MakeFrameActivity extends BaseAc<ActivityMakeFrameBinding> {

    /**
     * Index of the selected frame; being static, the choice carries over to the next time this
     * screen opens. It must be below the size of the set being loaded, or get(tmpPos) throws
     * IndexOutOfBoundsException.
     */
    public static int tmpPos;
    public static String makeFramePath;
    /**
     * Category code from 13 to 21; these are the same numbers MoreActivity attaches to its
     * entries.
     */
    public static int makeFrameType;

    private MakeFrameAdapter mMakeFrameAdapter;
    /**
     * Filled once by one of the three loaders in initData; any other code leaves it empty.
     */
    private List<FrameBean> mFrameBeanList;

    /**
     * Loads the twelve cartoon frames, marks the entry at tmpPos selected and shows its icon
     * before handing the list to the adapter, so the first draw already shows the selection.
     */
    private void getCartoonData() {
        mFrameBeanList.add(new FrameBean(R.drawable.xk_kt1, R.drawable.kt1));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_kt2, R.drawable.kt2));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_kt3, R.drawable.kt3));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_kt4, R.drawable.kt4));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_kt5, R.drawable.kt5));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_kt6, R.drawable.kt6));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_kt7, R.drawable.kt7));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_kt8, R.drawable.kt8));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_kt9, R.drawable.kt9));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_kt10, R.drawable.kt10));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_kt11, R.drawable.kt11));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_kt12, R.drawable.kt12));
        mFrameBeanList.get(tmpPos).setSelected(true);
        mDataBinding.photoModel.getModelImgView().setImageResource(mFrameBeanList.get(tmpPos).getShowIcon());
        mMakeFrameAdapter.setList(mFrameBeanList);
    }

    /**
     * Same steps as getCartoonData, with the eight simple frames.
     */
    private void getSimpleData() {
        mFrameBeanList.add(new FrameBean(R.drawable.xk_jy1, R.drawable.jy1));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_jy2, R.drawable.jy2));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_jy3, R.drawable.jy3));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_jy4, R.drawable.jy4));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_jy5, R.drawable.jy5));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_jy6, R.drawable.jy6));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_jy7, R.drawable.jy7));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_jy8, R.drawable.jy8));
        mFrameBeanList.get(tmpPos).setSelected(true);
        mDataBinding.photoModel.getModelImgView().setImageResource(mFrameBeanList.get(tmpPos).getShowIcon());
        mMakeFrameAdapter.setList(mFrameBeanList);
    }

    /**
     * Same steps as getCartoonData, with the ten film frames.
     */
    private void getFilmData() {
        mFrameBeanList.add(new FrameBean(R.drawable.xk_fg1, R.drawable.fg1));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_fg2, R.drawable.fg2));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_fg3, R.drawable.fg3));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_fg4, R.drawable.fg4));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_fg5, R.drawable.fg5));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_fg6, R.drawable.fg6));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_fg7, R.drawable.fg7));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_fg8, R.drawable.fg8));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_fg9, R.drawable.fg9));
        mFrameBeanList.add(new FrameBean(R.drawable.xk_fg10, R.drawable.fg10));
        mFrameBeanList.get(tmpPos).setSelected(true);
        mDataBinding.photoModel.getModelImgView().setImageResource(mFrameBeanList.get(tmpPos).getShowIcon());
        mMakeFrameAdapter.setList(mFrameBeanList);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_make_frame;
    }

    @Override
    public void initView() {
        mFrameBeanList = new ArrayList<>();
        // Glide loads the photo from makeFramePath asynchronously into photoModel's TfImgView.
        Glide.with(mContext).load(makeFramePath).into(mDataBinding.photoModel.getTfImgView());
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.saveImage.setOnClickListener(this);
        // Frames scroll sideways in a single row.
        mDataBinding.frameList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mMakeFrameAdapter = new MakeFrameAdapter();
        mDataBinding.frameList.setAdapter(mMakeFrameAdapter);
        mMakeFrameAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Codes 13 to 21 fall into three sets; any other code leaves the title unset and the list
        // empty.
        switch (makeFrameType) {
            case 13:
            case 17:
            case 19:
            case 21:
                mDataBinding.titleText.setText(R.string.cartoon_frame_title);
                getCartoonData();
                break;
            case 14:
            case 16:
            case 18:
                mDataBinding.titleText.setText(R.string.simple_frame_title);
                getSimpleData();
                break;
            case 15:
            case 20:
                mDataBinding.titleText.setText(R.string.film_frame_title);
                getFilmData();
                break;
        }
        // Runs after loading so that the preselected frame is scrolled into view.
        mDataBinding.frameList.scrollToPosition(tmpPos);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back id is handled here; every other id goes to BaseAc's onClick.
        if (id == R.id.ivMakeFrameBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivMakeFrameSave) {
            // The loading dialog stays up until accept runs after the save.
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // Stores photoModel's composed bitmap as a PNG in the album and emits the
                    // resulting File to accept.
                    emitter.onNext(ImageUtils.save2Album(mDataBinding.photoModel.getRetBitmap(), Bitmap.CompressFormat.PNG));
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                    // Closes SelectPicActivity as well, so the user returns past the picker.
                    ActivityUtils.finishActivity(SelectPicActivity.class);
                    finish();
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        FrameBean frameBean = mMakeFrameAdapter.getItem(position);
        // Clears the old selection before setting the new one, so tapping the already-selected
        // entry leaves it selected; notifyDataSetChanged redraws every row because two rows may
        // change.
        mMakeFrameAdapter.getItem(tmpPos).setSelected(false);
        frameBean.setSelected(true);
        mMakeFrameAdapter.notifyDataSetChanged();
        // tmpPos is updated only after its old value has been used to clear that entry's flag.
        tmpPos = position;
        mDataBinding.photoModel.getModelImgView().setImageResource(frameBean.getShowIcon());
    }
}
