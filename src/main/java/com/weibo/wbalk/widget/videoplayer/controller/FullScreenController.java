/*
 * Provides the on-screen controls for a video player: top bar with back, title and more buttons,
 * bottom bar with play, seek bar and times, a thin bottom progress bar, loading spinner, thumbnail
 * and error view. initView binds the layout views and listeners, setPlayerState and setPlayState
 * change visibility as the player switches modes and playback states, and setProgress copies
 * position, duration and buffering into the bars and time labels. The shared flags mShowing,
 * mIsLocked and mIsDragging decide whether show, hide and progress updates take effect.
 * setFilePath and setFileId must be called before the more button can open the file popup.
 */
package com.weibo.wbalk.widget.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.widget.ViewFilePopup;
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView;
import com.weibo.wbalk.widget.videoplayer.view.MarqueeTextView;

import java.io.File;

import timber.log.Timber;

/**
 * Extends DefinitionController for the definition menu, and listens both to clicks on its own
 * buttons and to drags on the main seek bar.
 */
public class FullScreenController extends DefinitionController
        implements OnClickListener, SeekBar.OnSeekBarChangeListener {
    
    protected LinearLayout mBottomContainer;
    protected ImageView mFullScreenButton;
    protected RelativeLayout mTopContainer;

    protected LinearLayout mTopBar;
    protected ImageView ivBack;

    //视频标题
    protected MarqueeTextView title;
    protected ImageView ivMore;

    protected LinearLayout llBottomVertical;

    protected SeekBar mVideoProgress;
    protected TextView mTotalTime, mCurrTime;
    /**
     * Cover image shown while idle or after completion and hidden once playback or buffering
     * starts; getThumb exposes it so callers can load an image into it.
     */
    private ImageView mThumb;
    private ImageView mPlayButton, mPlayButtonBottom;
    private ProgressBar mLoadingProgress;
    private ProgressBar mBottomProgress;

    /**
     * Fade-in and fade-out animations loaded once in the constructor and shared by the top
     * container, bottom container and bottom progress bar.
     */
    private Animation mShowAnim;
    private Animation mHideAnim;
    private int mFileId;
    private String mFilePath;
    private boolean mHasMore;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, setProgress returns
     * early so periodic updates do not move the thumb the user is dragging.
     */
    private boolean mIsDragging;

    public FullScreenController(Context context) {
        this(context, null);
    }

    public FullScreenController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dkplayer_anim_alpha_in);
        mHideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dkplayer_anim_alpha_out);
    }

    /**
     * Binds the views from the controller layout after super.initView has inflated
     * mControllerView, and attaches this class as the listener for each button and the seek bar.
     */
    @Override
    protected void initView() {
        super.initView();
        mFullScreenButton = mControllerView.findViewById(R.id.fullscreen);
        mFullScreenButton.setOnClickListener(this);

        mBottomContainer = mControllerView.findViewById(R.id.bottom_container);
        llBottomVertical = mControllerView.findViewById(R.id.ll_bottom_vertical);
        llBottomVertical.setVisibility(VISIBLE);
        mTopContainer = mControllerView.findViewById(R.id.top_container);


        mTopBar = mControllerView.findViewById(R.id.top_bar);
        // Pads the top bar by the status bar height so the back and more buttons stay clear of the
        // status bar.
        UltimateBarX.addStatusBarTopPadding(mTopBar);
        mVideoProgress = mControllerView.findViewById(R.id.seek_bar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mTotalTime = mControllerView.findViewById(R.id.total_time);
        mCurrTime = mControllerView.findViewById(R.id.curr_time);
        ivBack = mControllerView.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        ivBack.setVisibility(VISIBLE);

        ivMore = mControllerView.findViewById(R.id.iv_more);
        ivMore.setOnClickListener(this);
        mThumb = mControllerView.findViewById(R.id.thumb);
        mPlayButton = mControllerView.findViewById(R.id.iv_play);
        mPlayButtonBottom = mControllerView.findViewById(R.id.iv_play_bottom);
        mPlayButton.setOnClickListener(this);
        mPlayButtonBottom.setOnClickListener(this);

        mLoadingProgress = mControllerView.findViewById(R.id.loading);
        mBottomProgress = mControllerView.findViewById(R.id.bottom_progress);

        title = mControllerView.findViewById(R.id.title);
        title.setVisibility(VISIBLE);

        //手势
        mIsGestureEnabled = true;
    }

    /**
     * Routes clicks by view id after the superclass has handled the click; the activity is found
     * from the context, and back and more do nothing when there is none.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        Activity activity = ALKUtils.scanForActivity(getContext());
        if (i == R.id.iv_back) {
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (i == R.id.fullscreen) {
            doStartStopFullScreen();
            setFullScreenView();
        } else if (i == R.id.iv_more) {
            if (activity == null) {
                return;
            }
            if (TextUtils.isEmpty(mFilePath)) {
                return;
            }
            SimaStatisticHelper.sendSimaCustomEvent("my_file_detail_page", "click", String.valueOf(mFileId), "pre_share");
            File file = ALKUtils.getFileWithUri(activity, Uri.parse(mFilePath));
            if (file != null) {
                // The popup gets a path made from the default save root plus the resolved file's
                // name, not the original URI, so the popup points at the saved copy's location.
                String filePath = ALKUtils.getDefaultSaveRootPath() + File.separator + file.getName();
                new ViewFilePopup(activity, filePath, mFileId).show();
            } else {
                ArmsUtils.makeText(activity, "无效文件");
            }
        } else if (i == R.id.iv_play || i == R.id.iv_play_bottom) {
            // 空闲、播放完成、出错时重新播放
            if (mCurrentPlayState == IjkVideoView.STATE_IDLE
                    || mCurrentPlayState == IjkVideoView.STATE_PLAYBACK_COMPLETED
                    || mCurrentPlayState == IjkVideoView.STATE_ERROR) {
                mMediaPlayer.retry();
            } else {
                doPauseResume();
            }
        }
    }

    /**
     * Keeps the full-screen button in step with the player's screen mode; when the controller is
     * locked the method returns before touching the button.
     */
    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        switch (playerState) {
            case IjkVideoView.PLAYER_FULL_SCREEN:
                Timber.e("PLAYER_FULL_SCREEN");
                if (mIsLocked) return;
                mFullScreenButton.setSelected(true);
                mFullScreenButton.setImageResource(R.mipmap.ic_video_portrait);
                break;

            case IjkVideoView.PLAYER_NORMAL:
                Timber.e("PLAYER_NORMAL");
                if (mIsLocked) return;
                mFullScreenButton.setSelected(false);
                mFullScreenButton.setImageResource(R.mipmap.ic_video_portrait);
                // The definition switch is shown here only when the player has at least one
                // definition entry; this branch never hides it.
                if (mMediaPlayer.getDefinitionData() != null&&mMediaPlayer.getDefinitionData().size() > 0) {
                    tvMultiRate.setVisibility(VISIBLE);
                }
                break;
        }
    }

    /**
     * Sets which views are visible for each playback state after the superclass has recorded the
     * state, so mCurrentPlayState already holds the new value.
     */
    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case IjkVideoView.STATE_IDLE:
                Timber.e("STATE_IDLE");
                // Idle and completed both clear the lock on this controller and on the player, so
                // a new playback never starts locked.
                hide();
                mIsLocked = false;
                mMediaPlayer.setLock(false);
                // 恢复控制器
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);

                mBottomProgress.setVisibility(GONE);
                mLoadingProgress.setVisibility(GONE);
                mPlayButton.setSelected(false);
                mPlayButtonBottom.setSelected(false);
                mPlayButton.setVisibility(VISIBLE);
                mPlayButtonBottom.setVisibility(VISIBLE);
                mThumb.setVisibility(VISIBLE);
                break;
            case IjkVideoView.STATE_PLAYING:

                Timber.e("STATE_PLAYING");
                // Starts the progress refresh runnable; PLAYBACK_COMPLETED and
                // onStartTrackingTouch remove it again.
                post(mShowProgress);
                mPlayButton.setSelected(true);
                mPlayButtonBottom.setSelected(true);
                hide();
                mLoadingProgress.setVisibility(GONE);
                mThumb.setVisibility(GONE);
                break;
            case IjkVideoView.STATE_PAUSED:
                Timber.e("STATE_PAUSED");
                mPlayButton.setSelected(false);
                mPlayButtonBottom.setSelected(false);
                show();
                break;
            case IjkVideoView.STATE_PREPARING:
                Timber.e("STATE_PREPARING");
                mLoadingProgress.setVisibility(VISIBLE);
                break;
            case IjkVideoView.STATE_PREPARED:
                Timber.e("STATE_PREPARED");
                mBottomProgress.setVisibility(VISIBLE);
                mPlayButton.setVisibility(GONE);
                mPlayButtonBottom.setVisibility(GONE);
                setFullScreenView();
                break;
            case IjkVideoView.STATE_ERROR:
                Timber.e("STATE_ERROR");
                mLoadingProgress.setVisibility(GONE);
                mThumb.setVisibility(GONE);
                mBottomProgress.setVisibility(GONE);
                mTopContainer.setVisibility(GONE);
                // The error view is added at child index 0, which puts it behind the controller's
                // other children in drawing order; its retry button removes the view before
                // calling retry.
                mStatusView.setMessage("出了点小问题，请稍后重试");
                mStatusView.setButtonTextAndAction("重    试", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideStatusView();
                        mMediaPlayer.retry();
                    }
                });
                addView(mStatusView, 0);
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
            // Stops the progress refresh and resets only the bottom bar, leaving the main seek bar
            // at its last position, and shows the play buttons so a tap goes through the retry
            // branch in onClick.
            case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                Timber.e("STATE_PLAYBACK_COMPLETED");
                hide();
                removeCallbacks(mShowProgress);
                mThumb.setVisibility(VISIBLE);
                mPlayButton.setVisibility(VISIBLE);
                mPlayButtonBottom.setVisibility(VISIBLE);
                mPlayButton.setSelected(false);
                mPlayButtonBottom.setSelected(false);
                // 恢复控制器
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mIsLocked = false;
                mMediaPlayer.setLock(false);
                break;
        }
    }

    /**
     * Cancels the progress refresh and the auto-hide while the user drags, so the controls neither
     * jump nor fade mid-drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Scales the bar position to milliseconds, multiplying before dividing to keep precision:
        // duration 200000, progress 500 and max 1000 give a seek to 100000.
        long newPosition = (mMediaPlayer.getDuration() * seekBar.getProgress()) / mVideoProgress.getMax();
        mMediaPlayer.seekTo(newPosition);
        mIsDragging = false;
        post(mShowProgress);
        show();
    }

    /**
     * Updates only the current-time text while the user drags; the actual seek waits for
     * onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        final long newPosition = (mMediaPlayer.getDuration() * progress) / mVideoProgress.getMax();
        if (mCurrTime != null)
            mCurrTime.setText(stringForTime(newPosition));
    }

    /**
     * When locked, the controls stay on screen and the bottom bar stays hidden, yet mShowing still
     * becomes false, so the next show call runs its branch again.
     */
    @Override
    public void hide() {
        if (mShowing) {
            if (!mIsLocked) {
                hideAllViews();
            }
            if (!mIsLocked) {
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
        mBottomContainer.setVisibility(GONE);
        mBottomContainer.startAnimation(mHideAnim);
    }

    /**
     * Shows the controls and restarts the auto-hide timer; a timeout of 0 leaves the controls up
     * until hide is called.
     */
    private void show(int timeout) {
        if (!mShowing) {
            if (!mIsLocked) {
                showAllViews();
            }
            if (!mIsLocked) {
                mBottomProgress.setVisibility(GONE);
                mBottomProgress.startAnimation(mHideAnim);
            }
            mShowing = true;
        }
        // Cancelling first means each call restarts the countdown rather than adding a second
        // fade-out.
        removeCallbacks(mFadeOut);
        if (timeout != 0) {
            postDelayed(mFadeOut, timeout);
        }
    }

    private void showAllViews() {
        mPlayButton.setVisibility(VISIBLE);
        mPlayButtonBottom.setVisibility(VISIBLE);
        mBottomContainer.setVisibility(VISIBLE);
        mBottomContainer.startAnimation(mShowAnim);
        mTopContainer.setVisibility(VISIBLE);
        mTopContainer.startAnimation(mShowAnim);
    }

    @Override
    public void show() {
        show(mDefaultTimeout);
    }

    /**
     * Called by the progress refresh; returns the current position in milliseconds, or 0 without
     * updating anything when there is no player or a drag is in progress.
     */
    @Override
    protected int setProgress() {
        super.setProgress();
        if (mMediaPlayer == null || mIsDragging) return 0;

        // Fills the title from the player only while it is empty, so a title set elsewhere is
        // kept.
        if (title != null && TextUtils.isEmpty(title.getText())) {
            title.setText(mMediaPlayer.getTitle());
        }

        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (mVideoProgress != null) {
            // A duration of 0 or less leaves seeking disabled; otherwise position 30000 of
            // duration 120000 on a bar with max 1000 gives 0.25 * 1000 = 250 on both bars.
            if (duration > 0) {
                mVideoProgress.setEnabled(true);
                long pos = (long) (position * 1.0 / duration * mVideoProgress.getMax());
                mVideoProgress.setProgress((int) pos);
                mBottomProgress.setProgress((int) pos);
            } else {
                mVideoProgress.setEnabled(false);
            }

            int percent = mMediaPlayer.getBufferedPercentage();
            if (percent >= 95) { //解决缓冲进度不能100%问题
                mVideoProgress.setSecondaryProgress(mVideoProgress.getMax());
                mBottomProgress.setSecondaryProgress(mBottomProgress.getMax());
            } else {
                // The percentage is multiplied by 10, so 40% gives 400, which is 40% of a bar
                // whose max is 1000.
                mVideoProgress.setSecondaryProgress(percent * 10);
                mBottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (mTotalTime != null)
            mTotalTime.setText(stringForTime(duration));
        if (mCurrTime != null)
            mCurrTime.setText(stringForTime((int) position));
        return position;
    }

    @Override
    protected void slideToChangePosition(float deltaX) {
        super.slideToChangePosition(deltaX);
    }

    public ImageView getThumb() {
        return mThumb;
    }

    /**
     * Returns true, consuming back, when the player is full screen: it leaves full screen and
     * updates the button instead of letting the activity close.
     */
    @Override
    public boolean onBackPressed() {
        if (ALKUtils.scanForActivity(getContext()) == null) {
            return super.onBackPressed();
        }
        if (mMediaPlayer.isFullScreen()) {
            stopFullScreen();
            setFullScreenView();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Shows or hides the more button; the flag is stored but only the visibility affects behaviour
     * here.
     */
    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
        ivMore.setVisibility(hasMore ? VISIBLE : GONE);
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public void setFileId(int fileId) {
        mFileId = fileId;
    }

    /**
     * Hides the full-screen toggle when the player reports portrait; called after prepare, after
     * buffering and after each full-screen change.
     */
    private void setFullScreenView() {
        mFullScreenButton.setVisibility(mMediaPlayer.isPortrait() ? GONE : VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }
}
