/*
 * Reads every image path from MediaStore, newest first, into a three-column grid. What a tap does
 * depends on the static selectPicType. In puzzle mode, taps toggle paths in mChosen, and the
 * confirm button hands a copy of that list to PicPuzzleActivity. In every other mode, a tap opens
 * the matching editor at once and passes the path through the editor's static field or its start
 * helper. The adapter reads mChosen to draw check marks, so each change to it is followed by
 * notifyItemChanged.
 */
package flc.ast.activity;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySelectPicBinding;

import java.util.ArrayList;
import java.util.List;

import jian.ping.yirn.R;

/**
 * Lists the device's pictures and hands the chosen one to the editor that selectPicType names;
 * type 4 (puzzle) takes two to nine pictures and a confirm. It stays open under the editor, which
 * closes it after a save.
 */
public class SelectPicActivity extends BaseAc<ActivitySelectPicBinding> {

    /**
     * Set by the caller before this screen starts: 1 beauty, 2 filter, 3 sticker, 4 puzzle, 5 tonal,
     * 6 crop, 7 background, 8 text, 9 brush, 10 enhance, 11 cut, 13 to 21 frames.
     */
    public static int selectPicType;

    /**
     * Keeps paths in tap order, and that order reaches the puzzle screen unchanged.
     */
    private final List<String> mChosen = new ArrayList<>();
    private PicAdapter mPicAdapter;

    @Override
    protected int onCreate() {
        return R.layout.activity_select_pic;
    }

    @Override
    protected void initView() {
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmText.setOnClickListener(this);
        // Only puzzle mode needs a confirm step, so other modes hide the button.
        mDataBinding.confirmText.setVisibility(selectPicType == 4 ? View.VISIBLE : View.GONE);
        mDataBinding.picList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPicAdapter = new PicAdapter();
        mDataBinding.picList.setAdapter(mPicAdapter);
        mPicAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        List<String> paths = new ArrayList<>();
        // try-with-resources closes the cursor. Sorting by DATE_ADDED descending puts the newest
        // pictures first.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor leaves the list empty instead of failing.
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        mPicAdapter.setList(paths);
    }

    @Override
    protected void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivSelectPicBack) {
            finish();
        } else if (id == R.id.tvSelectPicConfirm) {
            // Fewer than two choices shows a toast and stops. The upper bound of nine is enforced
            // when pictures are tapped.
            if (mChosen.size() < 2) {
                ToastUtils.showShort(R.string.select_pic_tips);
                return;
            }
            // A copy is passed, so later taps here do not change the list the puzzle screen holds.
            PicPuzzleActivity.picPuzzleList = new ArrayList<>(mChosen);
            startActivity(PicPuzzleActivity.class);
        }
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String path = mPicAdapter.getItem(position);
        if (selectPicType != 4) {
            openEditor(path);
            return;
        }
        // A second tap takes a picture back out; a tenth is not taken.
        if (!mChosen.remove(path) && mChosen.size() < 9) {
            mChosen.add(path);
        }
        // Rebinding the cell makes convert() show or hide its check mark to match mChosen.
        mPicAdapter.notifyItemChanged(position);
    }

    private void openEditor(String path) {
        // Types with no case here, such as 4 and 12, make a tap do nothing.
        switch (selectPicType) {
            case 1:
                PicBeautyActivity.picBeautyPath = path;
                startActivity(PicBeautyActivity.class);
                break;
            case 2:
                PicFilterActivity.picFilterPath = path;
                startActivity(PicFilterActivity.class);
                break;
            case 3:
                PicStickerActivity.picStickerPath = path;
                startActivity(PicStickerActivity.class);
                break;
            case 5:
                PicTonalActivity.picTonalPath = path;
                startActivity(PicTonalActivity.class);
                break;
            case 6:
                PicCropActivity.picTailorPath = path;
                startActivity(PicCropActivity.class);
                break;
            case 7:
                // Background, enhance and cut take the path through a start helper instead of a
                // static field.
                PicBackgroundActivity.start(this, path);
                break;
            case 8:
                PicFontActivity.picTextPath = path;
                startActivity(PicFontActivity.class);
                break;
            case 9:
                PicPaintBrushActivity.paintBrushPath = path;
                startActivity(PicPaintBrushActivity.class);
                break;
            case 10:
                PhotoStrongActivity.start(this, path);
                break;
            case 11:
                PicCutActivity.start(this, path);
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                // All nine frame types share one screen, which reads makeFrameType to tell them
                // apart.
                MakeFrameActivity.makeFrameType = selectPicType;
                MakeFrameActivity.makeFramePath = path;
                // The new frame set may be shorter than the last one.
                MakeFrameActivity.tmpPos = 0;
                startActivity(MakeFrameActivity.class);
                break;
        }
    }

    /**
     * A non-static inner class, so that convert() can read mChosen.
     */
    private class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        PicAdapter() {
            super(R.layout.item_select_pic);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String path) {
            Glide.with(getContext()).load(path).into((ImageView) holder.getView(R.id.ivSelectPicImg));
            // The check mark follows membership in mChosen, which holds at most nine paths, so
            // contains() stays cheap.
            holder.setVisible(R.id.ivSelectPicCheck, mChosen.contains(path));
        }
    }
}
