// Stand-in for GSYVideoPlayer's standard player: plays through the platform's VideoView under a bar of back, title and full-screen views.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final LinearLayout controls;
    private final ImageView backButton;
    private final TextView titleView;
    private final ImageView fullscreenButton;
    private final Runnable hideControls;
    private String url;
    private boolean looping;
    private int dismissControlTime = 2500;
    private VideoAllCallBack callback;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        controls = new LinearLayout(context);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        titleView = new TextView(context);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        controls.addView(backButton);
        controls.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        controls.addView(fullscreenButton);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        hideControls = () -> controls.setVisibility(GONE);
        videoView.setOnPreparedListener(mp -> mp.setLooping(looping));
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (callback != null) {
                callback.onPlayError(url);
            }
            return true;
        });
        setOnClickListener(v -> showControls());
    }

    /** The stand-in plays url directly: it keeps no cache, so cacheWithPlay and cachePath are not used. */
    public void setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        this.url = url;
        titleView.setText(title);
    }

    public void startPlayLogic() {
        videoView.setVideoPath(url);
        videoView.start();
        showControls();
    }

    /** Stops the playback and lets the video go. */
    public void release() {
        videoView.stopPlayback();
    }

    private void showControls() {
        controls.setVisibility(VISIBLE);
        removeCallbacks(hideControls);
        postDelayed(hideControls, dismissControlTime);
    }

    /**
     * This stub calls only onPlayError on the callback, with the url alone; GSYVideoPlayer also
     * reports preparing, completion and clicks through it.
     */
    public void setVideoAllCallBack(VideoAllCallBack callback) {
        this.callback = callback;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /** This stand-in has no full-screen mode, so the two full-screen settings change nothing. */
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setDismissControlTime(int dismissControlTime) {
        this.dismissControlTime = dismissControlTime;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }
}
