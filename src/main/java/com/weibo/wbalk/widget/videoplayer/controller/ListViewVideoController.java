/*
 * Drives the overlay for a list item's video. It finds the thumbnail, play button, loading spinner
 * and bottom bar in layout_listview_controller, then shows or hides them in setPlayState as the
 * player changes state. setProgress reads position, duration and buffered percentage from
 * mMediaPlayer and maps them onto the bottom bar. showLoading and loadFailed let outside code
 * switch between spinner and button. The view fields are assigned in initView and used elsewhere
 * without null checks, so initView must have run first.
 */
package com.weibo.wbalk.widget.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView;

import timber.log.Timber;

/**
 * @ Description: 普通列表视图播放控制器
 */

public class ListViewVideoController extends BaseVideoController {
    private ImageView thumb;
    private ProgressBar loadingProgress;
    /**
     * Shown from STATE_PREPARED on and hidden again on idle or error; primary progress follows
     * playback, secondary progress follows buffering.
     */
    private ProgressBar bottomProgress;
    private IconicsImageView ivBannerButton;


    public ListViewVideoController(Context context) {
        super(context);
    }

    public ListViewVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();

        // The controller view itself is made non-clickable and non-focusable, so it does not take
        // taps or focus the way a clickable view would.
        this.setClickable(false);
        this.setFocusable(false);

        thumb = mControllerView.findViewById(R.id.iv_thumb);
        ivBannerButton = (IconicsImageView) mControllerView.findViewById(R.id.iv_banner_button);
        loadingProgress = mControllerView.findViewById(R.id.loading_progress);
        bottomProgress = mControllerView.findViewById(R.id.bottom_progress);
    }

    @Override
    protected int setProgress() {
        // With no player there is nothing to read, so the bar is left as it is and 0 is returned;
        // unlike the recycler variant, this override never calls super.setProgress().
        if (mMediaPlayer == null)
            return 0;

        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (bottomProgress != null) {
            // Scales the played fraction to the bar's max, e.g. 30000 of 120000 with a max of 1000
            // gives 250; a non-positive duration gives 0 instead of being divided by.
            int progress = duration > 0 ? (int) ((1.0 * position / duration) * bottomProgress.getMax()) : 0;
            bottomProgress.setProgress(progress);
            int percent = mMediaPlayer.getBufferedPercentage();
            // Below 95 the percentage is multiplied by ten, so 40 becomes 400.
            if (percent >= 95) { //缓冲达到95%即视为已缓冲完毕
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }
        return position;
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // Idle and error show thumbnail and button and hide spinner and bar; preparing and
        // buffering show the spinner; prepared reveals the bar; playing and buffered hide
        // thumbnail, button and spinner; paused changes nothing.
        switch (playState) {
            case IjkVideoView.STATE_IDLE:
                Timber.e("STATE_IDLE");
                thumb.setVisibility(VISIBLE);
                ivBannerButton.setVisibility(VISIBLE);
                loadingProgress.setVisibility(GONE);
                bottomProgress.setVisibility(GONE);
                break;
            case IjkVideoView.STATE_PREPARING:
                Timber.e("STATE_PREPARING");
                ivBannerButton.setVisibility(GONE);
                loadingProgress.setVisibility(VISIBLE);
                break;
            case IjkVideoView.STATE_PREPARED:
                Timber.e("STATE_PREPARED");
                ivBannerButton.setVisibility(GONE);
                bottomProgress.setVisibility(VISIBLE);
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
            case IjkVideoView.STATE_PLAYBACK_COMPLETED: {
                Timber.e("STATE_PLAYBACK_COMPLETED");
                // Both progress values return to zero, but no visibility changes, so the bar stays
                // on screen empty.
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                break;
            }
            case IjkVideoView.STATE_ERROR:
                Timber.e("STATE_ERROR");
                thumb.setVisibility(VISIBLE);
                ivBannerButton.setVisibility(VISIBLE);
                loadingProgress.setVisibility(View.GONE);
                bottomProgress.setVisibility(View.GONE);
                break;
        }
    }

    public ImageView getThumb() {
        return thumb;
    }

    /**
     * showLoading and loadFailed touch only the button and spinner, leaving thumbnail and bar as
     * they were.
     */
    public void showLoading() {
        ivBannerButton.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
    }

    public void loadFailed() {
        ivBannerButton.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_listview_controller;
    }
}
