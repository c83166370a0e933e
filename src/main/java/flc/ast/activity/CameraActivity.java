/*
 * Drives a CameraView tied to this activity's lifecycle. A mode switcher picks picture or video,
 * the shoot button calls onRecord, and the two popups report back through the listener methods: a
 * chosen filter goes to the camera, and a chosen sticker goes into an image view. Results leave
 * through static fields. A photo's bitmap is put in PicPreviewActivity.sBitmap, and a video's file
 * path in VideoPreviewActivity.sVideoUrl, each before its preview screen starts. The shoot
 * button's selected state follows the start and end of each recording.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.Filter;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCameraBinding;
import flc.ast.popup.FilterPopup;
import flc.ast.popup.StickerPopup;

import java.io.File;

import jian.ping.yirn.R;

/**
 * Camera: a filtered preview with a sticker over it; photo and video snapshots open their preview screens.
 */
public class CameraActivity extends BaseAc<ActivityCameraBinding> implements FilterPopup.FilterListener, StickerPopup.StickerListener {

    private FilterPopup mFilterPopup;
    private StickerPopup mStickerPopup;

    @Override
    public int onCreate() {
        return R.layout.activity_camera;
    }

    @Override
    public void initView() {
        // Ties the camera to this activity's lifecycle, so it opens and closes along with the
        // activity instead of through explicit calls here.
        mDataBinding.cameraView.setLifecycleOwner(this);
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                result.toBitmap(bitmap -> {
                    // The static field must be set before startActivity so that the preview finds
                    // the bitmap when it starts.
                    PicPreviewActivity.sBitmap = bitmap;
                    startActivity(PicPreviewActivity.class);
                });
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                VideoPreviewActivity.sVideoUrl = result.getFile().getPath();
                startActivity(VideoPreviewActivity.class);
            }

            @Override
            public void onVideoRecordingStart() {
                // The selected state marks the shoot button while video is being recorded.
                mDataBinding.ivCameraShoot.setSelected(true);
            }

            @Override
            public void onVideoRecordingEnd() {
                mDataBinding.ivCameraShoot.setSelected(false);
            }
        });
        // Position 0 selects picture mode, and any other position selects video.
        mDataBinding.tsCameraMode.setListener(pos -> mDataBinding.cameraView.setMode(pos == 0 ? Mode.PICTURE : Mode.VIDEO));
        // Each popup is built once and reused, with this activity as its listener.
        mFilterPopup = new FilterPopup(mContext);
        mFilterPopup.setListener(this);
        mStickerPopup = new StickerPopup(mContext);
        mStickerPopup.setListener(this);
        mDataBinding.ivCameraBack.setOnClickListener(this);
        mDataBinding.tvCameraFilter.setOnClickListener(this);
        mDataBinding.tvCameraSticker.setOnClickListener(this);
        mDataBinding.ivCameraShoot.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivCameraBack) {
            onBackPressed();
        } else if (id == R.id.tvCameraFilter) {
            mFilterPopup.show();
        } else if (id == R.id.tvCameraSticker) {
            mStickerPopup.show();
        } else if (id == R.id.ivCameraShoot) {
            onRecord();
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onRecord() {
        // One button covers three cases. In picture mode it takes a snapshot; in video mode it
        // stops a recording in progress, or otherwise starts one.
        if (mDataBinding.cameraView.getMode() == Mode.PICTURE) {
            mDataBinding.cameraView.takePictureSnapshot();
        } else if (mDataBinding.cameraView.isTakingVideo()) {
            mDataBinding.cameraView.stopVideo();
        } else {
            // The file goes in the app cache and is named by the current time in milliseconds, so
            // successive recordings get different names.
            mDataBinding.cameraView.takeVideoSnapshot(new File(getCacheDir(), System.currentTimeMillis() + ".mp4"));
        }
    }

    @Override
    public void onFilterSelect(Filter filterEffect) {
        mDataBinding.cameraView.setFilter(filterEffect);
    }

    @Override
    public void onStickerSelect(int iconId, Bitmap bitmap) {
        mDataBinding.ivCameraStickerShow.setImageBitmap(bitmap);
        mDataBinding.ivCameraStickerShow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReversal() {
        // Switches between the front and back cameras.
        mDataBinding.cameraView.toggleFacing();
    }
}
