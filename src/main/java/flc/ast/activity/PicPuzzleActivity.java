/*
 * Builds a picture collage from the image paths in the static picPuzzleList and saves the composed
 * view as an image. initData sets a starting layout and loads every path off the main thread into
 * mBmpList, then posts a runnable that adds those bitmaps as pieces. Tapping a style in the
 * horizontal list swaps the layout and adds the same bitmaps again. picPuzzleList has to be filled
 * before this screen starts, because initView reads its size to pick the layouts on offer. Confirm
 * renders the puzzle view to a bitmap, writes it, and on success closes this screen and
 * SelectPicActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;
import flc.ast.adapter.StyleAdapter;
import flc.ast.databinding.ActivityPicPuzzleBinding;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import jian.ping.yirn.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PicPuzzleActivity extends BaseAc<ActivityPicPuzzleBinding> {

    /**
     * Static, so the calling screen fills it before starting this one; the order of paths is the
     * order the pieces are added in.
     */
    public static List<String> picPuzzleList;

    private StyleAdapter mStyleAdapter;

    /**
     * Filled on the background thread with one bitmap per path, in list order, and reused whenever
     * the layout changes.
     */
    List<Bitmap> mBmpList;

    /**
     * Index of the highlighted style; it starts at 0, so the first adapter item shows as selected.
     */
    private int tmpStylePos;
    
    @Override
    public void initView() {
        tmpStylePos = 0;
        mBmpList = new ArrayList<>();
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.confirmButton.setOnClickListener(this);
        mDataBinding.styleList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mStyleAdapter = new StyleAdapter();
        mDataBinding.styleList.setAdapter(mStyleAdapter);
        mStyleAdapter.selectedPosition = tmpStylePos;
        // The style list holds only the layouts PuzzleUtils returns for this number of pictures.
        mStyleAdapter.setList(PuzzleUtils.getPuzzleLayouts(picPuzzleList.size()));
        mStyleAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Type 0 is used for slant layouts and 1 for straight ones. An item of neither class keeps
        // type 0 and theme 0.
        int type = 0;
        int theme = 0;
        if (mStyleAdapter.getItem(position) instanceof NumberSlantLayout) {
            type = 0;
            theme = ((NumberSlantLayout) mStyleAdapter.getItem(position)).getTheme();
        } else if (mStyleAdapter.getItem(position) instanceof NumberStraightLayout) {
            type = 1;
            theme = ((NumberStraightLayout) mStyleAdapter.getItem(position)).getTheme();
        }
        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, picPuzzleList.size(), theme));
        // A new layout starts without pieces, so the already loaded bitmaps are added again rather
        // than decoded a second time.
        mDataBinding.puzzleView.addPieces(mBmpList);
        tmpStylePos = position;
        mStyleAdapter.selectedPosition = position;
        // A full refresh redraws every item, so the old highlight is cleared as well as the new
        // one drawn.
        mStyleAdapter.notifyDataSetChanged();
    }

    private void getPuzzleViewStyleImage() {
        // The starting layout depends on the picture count: 4 or more pictures give type 1
        // (straight), and 1 to 3 give type 0 (slant), always with theme 0.
        int type = picPuzzleList.size() > 3 ? 1 : 0;
        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, picPuzzleList.size(), 0));
        showDialog(getString(R.string.pic_loading));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> e) {
                // Each picture is requested at half of what DensityUtil reports; for a reported
                // 1080 by 2340 that is 540 by 1170.
                final int w = DensityUtil.getWith(mContext) / 2;
                final int h = DensityUtil.getHeight(mContext) / 2;
                for (String name : picPuzzleList) {
                    Bitmap bitmap = getScaleBitmap(name, w, h);
                    mBmpList.add(bitmap);
                }
                e.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                mDataBinding.puzzleView.post(new PuzzleRefreshRunnable());
            }
        });
    }

    @SuppressWarnings("all")
    private Bitmap getScaleBitmap(String fileName, int w, int h) {
        Bitmap bmp = null;
        // Glide's submit().get() blocks until the bitmap is ready, which is why this is only
        // called from doBackground. If the load fails, the file is decoded directly instead.
        try {
            bmp = Glide.with(this)
                .asBitmap()
                .load(fileName)
                .submit(w, h)
                .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            bmp = scaleBmp(fileName, w, h);
        } catch (InterruptedException e) {
            e.printStackTrace();
            bmp = scaleBmp(fileName, w, h);
        }
        return bmp;
    }

    private Bitmap scaleBmp(String fileName, int w, int h) {
        // createScaledBitmap stretches the picture to exactly w by h, so this fallback does not
        // keep the aspect ratio that the Glide path uses.
        Bitmap bitmap = BitmapFactory.decodeFile(fileName);
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    @Override
    public void initData() {
        getPuzzleViewStyleImage();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPicPuzzleBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_puzzle;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivPicPuzzleConfirm) {
            showDialog(getString(R.string.save_loading));
            // The view's handling state is cleared and the view redrawn before view2Bitmap
            // captures it in the background step.
            mDataBinding.puzzleView.clearHandling();
            mDataBinding.puzzleView.invalidate();
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> e) {
                    // The same bitmap is written twice, as a JPEG at a generated path and as a PNG
                    // to the album. Only the JPEG result decides the success flag.
                    final String path = FileUtil.generateFilePath("/createAlbum", ".jpg");
                    Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.puzzleView);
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
                        // On success this screen and SelectPicActivity are both closed. On failure
                        // the user stays here and only sees the failure toast.
                        onBackPressed();
                        ActivityUtils.finishActivity(SelectPicActivity.class);
                    }
                    ToastUtils.showShort(tip);
                }
            });
        }
    }

    /** Adds the loaded pieces to the puzzle view; posted by the loading callback once the view is laid out. */
    private class PuzzleRefreshRunnable implements Runnable {
        @Override
        public void run() {
            mDataBinding.puzzleView.addPieces(mBmpList);
        }
    }
}
