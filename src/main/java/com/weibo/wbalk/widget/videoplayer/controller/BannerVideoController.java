/*
 * Drives the on-screen controls of a video player. It reacts to player-mode changes (normal or
 * full screen) and to playback states by toggling visibility, selection and icons on a set of
 * widgets. Most controls exist twice, a plain copy and a "Horizontal" copy, and every change
 * updates both; setFullScreenView decides which bottom row is visible. While playing, the
 * inherited mShowProgress runnable is posted, and setProgress refreshes the seek bars, the thin
 * bottom bar and the time labels. show and hide fade the controls in and out and reschedule the
 * inherited mFadeOut auto-hide; seek-bar callbacks pause refreshing during a drag and seek on
 * release.
 */
package com.weibo.wbalk.widget.videoplayer.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.VideoUtils;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView;
import com.weibo.wbalk.widget.videoplayer.view.MarqueeTextView;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 播放器的自定义控制器
 */
public class BannerVideoController extends DefinitionController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Each field without the Horizontal suffix has a twin with it. The two are always updated
     * together, so a state change never leaves one row out of step with the other.
     */
    protected ImageView mPlayButtonBottom;
    protected ImageView mPlayButtonBottomHorizontal;
    protected ImageView mFullScreenButton;
    protected ImageView mFullScreenButtonHorizontal;
    protected SeekBar mVideoProgress;
    protected SeekBar mVideoProgressHorizontal;
    /**
     * Thin progress bar shown while the full controls are hidden. hide() reveals it and show()
     * removes it, except for live streams or while locked.
     */
    private ProgressBar mBottomProgress;
    protected TextView mTotalTime, mCurrTime;
    protected TextView mTotalTimeHorizontal, mCurrTimeHorizontal;
    protected ImageView mBackButton;
    protected LinearLayout mTopBar;
    protected LinearLayout mBottomContainer,llBottomHorizontal,llBottomVertical;
    protected RelativeLayout mTopContainer;
    private ImageView mThumb;
    private ProgressBar mLoadingProgress;
    private ImageView mPlayButton;
    private TextView tvDataNotice;
    protected MarqueeTextView mTitle;
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch. setProgress returns early while it is
     * set, so periodic refreshes do not move the thumb under the user's finger.
     */
    private boolean mIsDragging;
    /**
     * Set only by setLive and never cleared here. It suppresses progress display, the bottom bar
     * and slide-to-seek.
     */
    private boolean mIsLive;
    /**
     * A single instance of each animation is shared by every view it is started on.
     */
    private Animation mShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dkplayer_anim_alpha_in);
    private Animation mHideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dkplayer_anim_alpha_out);
    private View bottomContainerRight;

    public BannerVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Chains through the two-argument constructor to the three-argument one with defStyleAttr 0.
     */
    public BannerVideoController(Context context) {
        this(context, null);
    }

    public BannerVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void initView() {
        super.initView();
        mFullScreenButton = mControllerView.findViewById(R.id.fullscreen);
        mFullScreenButtonHorizontal = mControllerView.findViewById(R.id.fullscreen_horizontal);
        bottomContainerRight=mControllerView.findViewById(R.id.bottom_container_right);
        mFullScreenButton.setOnClickListener(this);
        mFullScreenButtonHorizontal.setOnClickListener(this);
        mTopBar = mControllerView.findViewById(R.id.top_bar);
        UltimateBarX.addStatusBarTopPadding(mTopBar);
        mBottomContainer = mControllerView.findViewById(R.id.bottom_container);
        llBottomHorizontal=mControllerView.findViewById(R.id.ll_bottom_horizontal);
        llBottomVertical=mControllerView.findViewById(R.id.ll_bottom_vertical);
        mTopContainer = mControllerView.findViewById(R.id.top_container);
        mVideoProgress = mControllerView.findViewById(R.id.seek_bar);
        mVideoProgressHorizontal = mControllerView.findViewById(R.id.seek_bar_horizontal);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mVideoProgressHorizontal.setOnSeekBarChangeListener(this);
        mTotalTime = mControllerView.findViewById(R.id.total_time);
        mTotalTimeHorizontal = mControllerView.findViewById(R.id.total_time_horizontal);
        mCurrTime = mControllerView.findViewById(R.id.curr_time);
        mCurrTimeHorizontal = mControllerView.findViewById(R.id.curr_time_horizontal);
        mBackButton = mControllerView.findViewById(R.id.back);
        mBackButton.setOnClickListener(this);
        mThumb = mControllerView.findViewById(R.id.thumb);
        // Clicks on the thumbnail reach only super.onClick, because onClick below has no branch
        // for its id.
        mThumb.setOnClickListener(this);
        mPlayButton = mControllerView.findViewById(R.id.iv_play);
        mPlayButtonBottom = mControllerView.findViewById(R.id.iv_play_bottom);
        mPlayButtonBottomHorizontal = mControllerView.findViewById(R.id.iv_play_bottom_horizontal);
        mPlayButton.setOnClickListener(this);
        mPlayButtonBottom.setOnClickListener(this);
        mPlayButtonBottomHorizontal.setOnClickListener(this);
        mLoadingProgress = mControllerView.findViewById(R.id.loading);
        mBottomProgress = mControllerView.findViewById(R.id.bottom_progress);
        mTitle = mControllerView.findViewById(R.id.title);
        tvDataNotice = mControllerView.findViewById(R.id.tv_data_notice);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.fullscreen || i == R.id.fullscreen_horizontal || i == R.id.back) {
            doStartStopFullScreen();
        } else if (i == R.id.iv_play || i == R.id.iv_play_bottom || i == R.id.iv_play_bottom_horizontal) {
            doPauseResume();
        }
    }

    public void showTitle() {
        mTitle.setVisibility(VISIBLE);
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        switch (playerState) {
            case IjkVideoView.PLAYER_NORMAL:
                Timber.e("PLAYER_NORMAL");
                // Returning here while locked also skips the setFullScreenView call at the end, so
                // the bottom rows keep their current layout.
                if (mIsLocked) return;
                setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                mIsGestureEnabled = false;
                mFullScreenButton.setSelected(false);
                mFullScreenButtonHorizontal.setSelected(false);
                mFullScreenButton.setImageResource(R.mipmap.ic_video_fullscreen);
                mFullScreenButtonHorizontal.setImageResource(R.mipmap.ic_video_fullscreen);
                mBackButton.setVisibility(GONE);
                mTitle.setVisibility(INVISIBLE);
                mTopContainer.setVisibility(GONE);
                mMediaPlayer.setScreenScale(IjkVideoView.SCREEN_SCALE_CENTER_CROP);
                break;
            case IjkVideoView.PLAYER_FULL_SCREEN:
                Timber.e("PLAYER_FULL_SCREEN");
                if (mIsLocked) return;
                mIsGestureEnabled = true;
                mFullScreenButton.setSelected(true);
                mFullScreenButtonHorizontal.setSelected(true);
                mFullScreenButton.setImageResource(R.mipmap.ic_video_portrait);
                mFullScreenButtonHorizontal.setImageResource(R.mipmap.ic_video_portrait);
                mBackButton.setVisibility(VISIBLE);
                mTitle.setVisibility(VISIBLE);
                // The top bar appears only if the controls are already showing; otherwise the next
                // show() reveals it through showAllViews.
                if (mShowing) {
                    mTopContainer.setVisibility(VISIBLE);
                }
                mMediaPlayer.setScreenScale(IjkVideoView.SCREEN_SCALE_DEFAULT);
                break;
        }
        setFullScreenView();
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case IjkVideoView.STATE_IDLE:
                Timber.e("STATE_IDLE");
                // IDLE resets everything: it collapses the controls, unlocks, zeros every primary
                // and buffered progress, and deselects the play buttons. The thumbnail and the two
                // bottom play buttons stay visible, while the centre button stays gone.
                hide();
                mIsLocked = false;
                mMediaPlayer.setLock(false);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mVideoProgress.setProgress(0);
                mVideoProgressHorizontal.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                mVideoProgressHorizontal.setSecondaryProgress(0);
                mBottomProgress.setVisibility(View.GONE);
                mLoadingProgress.setVisibility(ProgressBar.GONE);
                mPlayButton.setSelected(false);
                mPlayButtonBottom.setSelected(false);
                mPlayButtonBottomHorizontal.setSelected(false);
                mPlayButton.setVisibility(View.GONE);
                mPlayButtonBottom.setVisibility(View.VISIBLE);
                mPlayButtonBottomHorizontal.setVisibility(View.VISIBLE);
                mThumb.setVisibility(VISIBLE);
                break;
            case IjkVideoView.STATE_PREPARING:
                Timber.e("STATE_PREPARING");
                mLoadingProgress.setVisibility(VISIBLE);
                break;
            case IjkVideoView.STATE_PREPARED:
                Timber.e("STATE_PREPARED");
                // The thin progress bar is only meaningful for content with a known length, so
                // live streams skip it.
                if (!mIsLive)
                    mBottomProgress.setVisibility(VISIBLE);
                mPlayButton.setVisibility(View.GONE);
                mPlayButtonBottom.setVisibility(View.GONE);
                mPlayButtonBottomHorizontal.setVisibility(View.GONE);
                setFullScreenView();
                break;
            case IjkVideoView.STATE_PLAYING:
                Timber.e("STATE_PLAYING");
                // Starts the periodic progress refresh. Its counterpart removeCallbacks in
                // PLAYBACK_COMPLETED and onStartTrackingTouch stops it again.
                post(mShowProgress);
                mPlayButton.setSelected(true);
                mPlayButtonBottom.setSelected(true);
                mPlayButtonBottomHorizontal.setSelected(true);
                hide();
                mLoadingProgress.setVisibility(GONE);
                mThumb.setVisibility(GONE);
                break;
            case IjkVideoView.STATE_PAUSED:
                Timber.e("STATE_PAUSED");
                mPlayButton.setSelected(false);
                mPlayButtonBottom.setSelected(false);
                mPlayButtonBottomHorizontal.setSelected(false);
                show();
                break;
            case IjkVideoView.STATE_BUFFERING:
                mLoadingProgress.setVisibility(VISIBLE);
                mThumb.setVisibility(GONE);
                break;
            case IjkVideoView.STATE_BUFFERED:
                mLoadingProgress.setVisibility(GONE);
                mThumb.setVisibility(GONE);
                setFullScreenView();
                break;
            // Completion stops the refresh and restores the thumbnail and bottom play buttons, as
            // in IDLE. It zeros only the thin bar, so the seek bars keep their last position.
            case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                Timber.e("STATE_PLAYBACK_COMPLETED");
                hide();
                removeCallbacks(mShowProgress);
                mThumb.setVisibility(VISIBLE);
                mPlayButton.setVisibility(View.GONE);
                mPlayButtonBottom.setVisibility(View.VISIBLE);
                mPlayButtonBottomHorizontal.setVisibility(View.VISIBLE);
                mPlayButton.setSelected(false);
                mPlayButtonBottom.setSelected(false);
                mPlayButtonBottomHorizontal.setSelected(false);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mIsLocked = false;
                mMediaPlayer.setLock(false);
                break;
            // An error hides the loading spinner and top bar and falls back to the thumbnail.
            case IjkVideoView.STATE_ERROR:
                Timber.e("STATE_ERROR");
                mLoadingProgress.setVisibility(View.GONE);
                mThumb.setVisibility(View.VISIBLE);
                mBottomProgress.setVisibility(View.GONE);
                mTopContainer.setVisibility(GONE);
                break;
        }
    }

    /**
     * The seek bars and time labels become INVISIBLE so they keep their space in the layout, while
     * the thin bottom bar is removed with GONE. setLive does not undo itself.
     */
    public void setLive() {
        mIsLive = true;
        mBottomProgress.setVisibility(View.GONE);
        mVideoProgress.setVisibility(View.INVISIBLE);
        mVideoProgressHorizontal.setVisibility(View.INVISIBLE);
        mTotalTime.setVisibility(View.INVISIBLE);
        mTotalTimeHorizontal.setVisibility(View.INVISIBLE);
        mCurrTime.setVisibility(View.INVISIBLE);
        mCurrTimeHorizontal.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Scales the bar position back to milliseconds. With duration 120000, progress 500 and max
        // 1000, the result is 60000. The multiply happens in long before dividing, so small ratios
        // do not truncate to 0. Both bars are scaled by mVideoProgress's max.
        long duration = mMediaPlayer.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / mVideoProgress.getMax();
        mMediaPlayer.seekTo(newPosition);
        mIsDragging = false;

        // Restarts the refresh and calls show(), which resets the auto-hide timer to the default
        // timeout.
        post(mShowProgress);
        show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores programmatic changes, including those made by setProgress. A drag only previews
        // the target time in the labels; the actual seek waits for onStopTrackingTouch.
        if (!fromUser) {
            return;
        }

        long duration = mMediaPlayer.getDuration();
        long newPosition = (duration * progress) / mVideoProgress.getMax();
        if (mCurrTime != null)
            mCurrTime.setText(stringForTime(newPosition));
        if (mCurrTimeHorizontal != null)
            mCurrTimeHorizontal.setText(stringForTime(newPosition));
    }

    @Override
    public void hide() {
        if (mShowing) {
            if (mMediaPlayer.isFullScreen()) {
                if (!mIsLocked) {
                    hideAllViews();
                }
            } else {
                mPlayButton.setVisibility(GONE);
                mPlayButtonBottom.setVisibility(GONE);
                mPlayButtonBottomHorizontal.setVisibility(GONE);
                mBottomContainer.setVisibility(GONE);
                mBottomContainer.startAnimation(mHideAnim);
            }
            if (!mIsLive && !mIsLocked) {
                mBottomProgress.setVisibility(VISIBLE);
                mBottomProgress.startAnimation(mShowAnim);
            }
            mShowing = false;
        }
    }

    private void hideAllViews() {
        mTopContainer.setVisibility(GONE);
        mTopContainer.startAnimation(mHideAnim);
        mPlayButton.setVisibility(GONE);
        mPlayButtonBottom.setVisibility(GONE);
        mPlayButtonBottomHorizontal.setVisibility(GONE);
        mBottomContainer.setVisibility(GONE);
        mBottomContainer.startAnimation(mHideAnim);
    }

    /**
     * Mirror of hide(). The timer part runs even when already showing: any pending fade-out is
     * cancelled and rescheduled, so repeated calls extend visibility. A timeout of 0 keeps the
     * controls up until hide() is called.
     */
    private void show(int timeout) {
        if (!mShowing) {
            if (mMediaPlayer.isFullScreen()) {
                if (!mIsLocked) {
                    showAllViews();
                }
            } else {
                mPlayButton.setVisibility(VISIBLE);
                mPlayButtonBottom.setVisibility(VISIBLE);
                mPlayButtonBottomHorizontal.setVisibility(VISIBLE);
                mBottomContainer.setVisibility(VISIBLE);
                mBottomContainer.startAnimation(mShowAnim);
            }
            if (!mIsLocked && !mIsLive) {
                mBottomProgress.setVisibility(GONE);
                mBottomProgress.startAnimation(mHideAnim);
            }
            mShowing = true;
        }
        removeCallbacks(mFadeOut);
        if (timeout != 0) {
            postDelayed(mFadeOut, timeout);
        }
    }

    private void showAllViews() {
        mPlayButton.setVisibility(VISIBLE);
        mPlayButtonBottom.setVisibility(VISIBLE);
        mPlayButtonBottomHorizontal.setVisibility(VISIBLE);
        mBottomContainer.setVisibility(VISIBLE);
        mBottomContainer.startAnimation(mShowAnim);
        mTopContainer.setVisibility(VISIBLE);
        mTopContainer.startAnimation(mShowAnim);
    }

    @Override
    public void show() {
        show(mDefaultTimeout);
    }

    @Override
    protected int setProgress() {
        super.setProgress();
        if (mMediaPlayer == null || mIsDragging) {
            return 0;
        }
        if (mTitle != null && TextUtils.isEmpty(mTitle.getText())) {
            mTitle.setText(mMediaPlayer.getTitle());
        }

        if (mIsLive) return 0;
        // Positions are narrowed to int milliseconds for the bar and label arithmetic below.
        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();

        if (mVideoProgress != null && mVideoProgressHorizontal != null) {
            // A non-positive duration means the length is unknown, so both seek bars are disabled
            // instead of given a meaningless position.
            if (duration > 0) {
                mVideoProgress.setEnabled(true);
                mVideoProgressHorizontal.setEnabled(true);
                // Computed in double to avoid int overflow and truncation. With position 30000,
                // duration 120000 and max 1000, pos is 250.
                int pos = (int) (1.0 * position / duration * mVideoProgress.getMax());
                mVideoProgress.setProgress(pos);
                mVideoProgressHorizontal.setProgress(pos);
                mBottomProgress.setProgress(pos);
            } else {
                mVideoProgress.setEnabled(false);
                mVideoProgressHorizontal.setEnabled(false);
            }
            int percent = mMediaPlayer.getBufferedPercentage();
            // treat an almost fully buffered video as fully buffered
            if (percent >= 95) {
                mVideoProgress.setSecondaryProgress(mVideoProgress.getMax());
                mVideoProgressHorizontal.setSecondaryProgress(mVideoProgressHorizontal.getMax());
                mBottomProgress.setSecondaryProgress(mBottomProgress.getMax());
            } else {
                // Multiplying by 10 maps 0 to 100 percent onto a 0 to 1000 range; for example, 40
                // percent becomes 400.
                mVideoProgress.setSecondaryProgress(percent * 10);
                mVideoProgressHorizontal.setSecondaryProgress(percent * 10);
                mBottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        // The labels are written even when duration is 0, so they still show a formatted zero
        // length.
        if (mTotalTime != null)
            mTotalTime.setText(stringForTime(duration));
        if (mTotalTimeHorizontal != null)
            mTotalTimeHorizontal.setText(stringForTime(duration));
        if (mCurrTime != null) {
            mCurrTime.setText(stringForTime(position));
        }
        if (mCurrTimeHorizontal != null)
            mCurrTimeHorizontal.setText(stringForTime(position));
        // Remaining time in whole seconds is computed with integer division. Duration 120000 and
        // position 90500 give 29, so the event fires. It is posted again on every refresh inside
        // the window, not once, with payload 2 and tag "video_play_last_30s".
        if (position > 0 && ((duration - position) / 1000) <= 30) {
            EventBus.getDefault().post(2, "video_play_last_30s");
        }
        return position;
    }

    @Override
    protected void slideToChangePosition(float deltaX) {
        if (mIsLive) {
            mNeedSeek = false;
        } else {
            super.slideToChangePosition(deltaX);
        }
    }

    public ImageView getThumb() {
        return mThumb;
    }

    /**
     * The fullscreen buttons are hidden only in portrait full screen. Full screen shows the
     * vertical row and the right-side container and hides the horizontal row; normal mode does the
     * reverse.
     */
    private void setFullScreenView() {
        mFullScreenButton.setVisibility(mMediaPlayer.isPortrait() && mMediaPlayer.isFullScreen() ? GONE : VISIBLE);
        mFullScreenButtonHorizontal.setVisibility(mMediaPlayer.isPortrait() && mMediaPlayer.isFullScreen() ? GONE : VISIBLE);
        bottomContainerRight.setVisibility(mMediaPlayer.isFullScreen() ? VISIBLE : GONE);
        llBottomVertical.setVisibility(mMediaPlayer.isFullScreen() ? VISIBLE : GONE);
        llBottomHorizontal.setVisibility(mMediaPlayer.isFullScreen() ? GONE:VISIBLE);
    }

    @Override
    public boolean onBackPressed() {
        if (ALKUtils.scanForActivity(getContext()) == null) return super.onBackPressed();
        if (mMediaPlayer.isFullScreen()) {
            stopFullScreen();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    public ProgressBar getLoadingProgress() {
        return mLoadingProgress;
    }

    public ImageView getPlayButton() {
        return mPlayButton;
    }

    /**
     * Only a mobile connection shows the data notice, with text built from size. On the first
     * layout, once its width and left are known, it waits 2500 ms and then slides left by width
     * plus left over 600 ms, moving it fully past the left edge.
     */
    public void setMobileData(long size) {
        if (ALKUtils.getNetworkType(getContext()) != ALKConstants.NETWORK.NO_NETWORK) {
            if (ALKUtils.getNetworkType(getContext()) == ALKConstants.NETWORK.NETWORK_MOBILE) {
                tvDataNotice.setText(VideoUtils.getDataNotification(getContext(), size));
                tvDataNotice.setVisibility(VISIBLE);
                tvDataNotice.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tvDataNotice.animate().translationX(-tvDataNotice.getWidth() - tvDataNotice.getLeft()).setDuration(600).start();
                            }
                        }, 2500);
                        // The listener removes itself, so each call schedules the slide only once.
                        tvDataNotice.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }
}
