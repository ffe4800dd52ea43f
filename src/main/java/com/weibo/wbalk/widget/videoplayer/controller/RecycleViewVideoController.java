/*
 * Drives the overlay for a video in a RecyclerView item. It finds the thumbnail, play button,
 * loading spinner and a time label in layout_recycleview_controller and shows or hides them in
 * setPlayState as the player changes state. Instead of a progress bar, setProgress writes the
 * remaining time into the label after running the base setProgress. setVideoTime stores a total
 * length in mTotalTime, which the label falls back to on idle or error. The view fields come from
 * initView and most methods use them without null checks.
 */
package com.weibo.wbalk.widget.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView;

import timber.log.Timber;

/**
 * <p>Desc : 可回收列表视图播放控制器
 */

public class RecycleViewVideoController extends BaseVideoController {
    private ImageView thumb;
    private TextView tvVideoTime;
    private ProgressBar loadingProgress;
    private IconicsImageView ivBannerButton;
    /**
     * Stays 0 until setVideoTime is called, so an idle or error state before that shows
     * stringForTime(0).
     */
    private long mTotalTime = 0;

    public RecycleViewVideoController(Context context) {
        super(context);
    }

    public RecycleViewVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();

        this.setClickable(false);
        this.setFocusable(false);

        thumb = mControllerView.findViewById(R.id.iv_thumb);
        ivBannerButton = (IconicsImageView) mControllerView.findViewById(R.id.iv_banner_button);
        loadingProgress = mControllerView.findViewById(R.id.loading_progress);
        tvVideoTime = mControllerView.findViewById(R.id.tv_video_time);
    }

    @Override
    protected int setProgress() {
        // The base handling runs first, even when mMediaPlayer is null; its return value is
        // dropped and this method returns its own position.
        super.setProgress();
        if (mMediaPlayer == null)
            return 0;

        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (tvVideoTime != null) {
            // Shows the time remaining rather than elapsed, e.g. duration 90000 and position 30000
            // give stringForTime(60000).
            tvVideoTime.setText(stringForTime(duration - position));
        }
        return position;
    }


    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // Visibility follows the list controller minus the bottom bar; prepared only hides the
        // button, and idle and error also put the stored total back into the label.
        switch (playState) {
            case IjkVideoView.STATE_IDLE:
                Timber.e("STATE_IDLE");
                thumb.setVisibility(VISIBLE);
                ivBannerButton.setVisibility(VISIBLE);
                loadingProgress.setVisibility(GONE);
                tvVideoTime.setText(stringForTime(mTotalTime));
                break;
            case IjkVideoView.STATE_PREPARING:
                Timber.e("STATE_PREPARING");
                ivBannerButton.setVisibility(GONE);
                loadingProgress.setVisibility(VISIBLE);
                break;
            case IjkVideoView.STATE_PREPARED:
                Timber.e("STATE_PREPARED");
                ivBannerButton.setVisibility(GONE);
                break;
            case IjkVideoView.STATE_PLAYING:
                Timber.e("STATE_PLAYING");
                ivBannerButton.setVisibility(GONE);
                loadingProgress.setVisibility(GONE);
                thumb.setVisibility(GONE);
                break;
            case IjkVideoView.STATE_PAUSED:
                Timber.e("STATE_PAUSED");
                break;
            case IjkVideoView.STATE_BUFFERING:
                Timber.e("STATE_BUFFERING");
                ivBannerButton.setVisibility(GONE);
                loadingProgress.setVisibility(VISIBLE);
                thumb.setVisibility(GONE);
                break;
            case IjkVideoView.STATE_BUFFERED:
                Timber.e("STATE_BUFFERED");
                ivBannerButton.setVisibility(GONE);
                loadingProgress.setVisibility(GONE);
                thumb.setVisibility(GONE);
                break;
            // No view changes here, so the label keeps the last value setProgress wrote.
            case IjkVideoView.STATE_PLAYBACK_COMPLETED: {
                Timber.e("STATE_PLAYBACK_COMPLETED");
                break;
            }
            case IjkVideoView.STATE_ERROR:
                Timber.e("STATE_ERROR");
                thumb.setVisibility(VISIBLE);
                ivBannerButton.setVisibility(VISIBLE);
                loadingProgress.setVisibility(View.GONE);
                tvVideoTime.setText(stringForTime(mTotalTime));
                break;
        }
    }


    public ImageView getThumb() {
        return thumb;
    }

    public void showLoading() {
        ivBannerButton.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
    }

    public void loadFailed() {
        ivBannerButton.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * If the label has not been looked up yet, only mTotalTime is stored; otherwise the label is
     * made visible and shows the total.
     */
    public void setVideoTime(long time) {
        mTotalTime = time;
        if (tvVideoTime != null) {
            tvVideoTime.setVisibility(VISIBLE);
            tvVideoTime.setText(stringForTime(mTotalTime));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycleview_controller;
    }
}
