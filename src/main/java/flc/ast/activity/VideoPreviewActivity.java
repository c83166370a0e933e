/*
 * Plays one video file once and, on confirm, saves it twice: FileP2pUtil copies it to public
 * storage, and a second copy goes to a new .mp4 path under /createAlbum, the same folder name
 * RecordActivity lists when its type is true. The path comes from the static sVideoUrl, which must
 * be set before this activity starts, because initView hands it straight to the player. The player
 * is set up and started in initView and released in onDestroy. Of its callbacks, only onPlayError
 * does anything.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoPreviewBinding;

import java.io.File;

import jian.ping.yirn.R;

import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;

/**
 * 视频预览
 */
public class VideoPreviewActivity extends BaseAc<ActivityVideoPreviewBinding> implements VideoAllCallBack {
    private StandardGSYVideoPlayer mVideoPlayer;

    /**
     * Static, so it outlives this activity and keeps the last value assigned; it is read both when
     * playback is set up and when the video is saved.
     */
    public static String sVideoUrl;

    @Override
    public int onCreate() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mVideoPlayer = mDataBinding.gsyVideoPlayer;
        // The empty title goes with the title view being hidden just below.
        mVideoPlayer.setUp(sVideoUrl, true, null, "");
        mVideoPlayer.setVideoAllCallBack(this);
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.startPlayLogic();
        // Set after startPlayLogic has already been called, turning looping off so the clip stops
        // at its end.
        mVideoPlayer.setLooping(false);
        mVideoPlayer.setShowFullAnimation(true);
        mVideoPlayer.setNeedLockFull(true);
        mVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // The on-screen controls are dismissed after 3000 ms.
        mVideoPlayer.setDismissControlTime(3000);
        // This later call overrides the one above, so the player's own back button ends up hidden
        // and the layout's ivBack serves as back instead.
        mVideoPlayer.getBackButton().setVisibility(View.GONE);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player holds the video until it is released.
        mVideoPlayer.release();
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            if (id == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivConfirm) {
            // Two copies are made from the same source: the public one here and one under
            // /createAlbum below. A null File from getFileByPath skips only the second copy.
            FileP2pUtil.copyPrivateVideoToPublic(mContext, sVideoUrl);

            String path = FileUtil.generateFilePath("/createAlbum", ".mp4");
            File oldFile = FileUtils.getFileByPath(sVideoUrl);
            File newFile = FileUtils.getFileByPath(path);
            if (oldFile != null) {
                FileUtils.copy(oldFile, newFile);
            }

            // CameraActivity instances are finished before this screen goes back. The success
            // toast shows in every case, including when the second copy was skipped.
            com.blankj.utilcode.util.ActivityUtils.finishActivity(CameraActivity.class);
            onBackPressed();
            ToastUtils.showShort(R.string.save_success_text_create_tips);
        }
    }

    /**
     * The remaining VideoAllCallBack hooks are left empty.
     */
    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    /**
     * A playback failure only shows an error toast and leaves the screen open.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
        ToastUtils.showShort(R.string.error);
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }
}
