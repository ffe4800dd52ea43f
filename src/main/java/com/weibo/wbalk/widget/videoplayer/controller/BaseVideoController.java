/*
 * Base view for the video player's controls: it inflates the subclass layout into itself and
 * forwards play/pause and full-screen toggles to the MediaPlayerControl given through
 * setMediaPlayer, turning the activity to landscape and back for video that is not portrait. The
 * mShowProgress runnable calls setProgress and posts itself again while playback runs.
 * setPlayState, attaching and window visibility start that loop, and detaching cancels it. Its run
 * dereferences mMediaPlayer with no null check, so setMediaPlayer has to be called before the view
 * is attached. stringForTime formats positions through one shared Formatter.
 */
package com.weibo.wbalk.widget.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView;
import com.weibo.wbalk.widget.videoplayer.view.StatusView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

/**
 * 播放控制器基类.
 */
public abstract class BaseVideoController extends FrameLayout {

  protected MediaPlayerControl mMediaPlayer;
  protected StatusView mStatusView;
  protected View mControllerView;
  protected int mDefaultTimeout = 2500;

  /**
   * Last value given to setPlayState; doPauseResume reads it to ignore toggles while buffering.
   */
  protected int mCurrentPlayState;

  protected boolean mShowing;
  protected boolean mIsLocked;
  /**
   * Backing buffer of mFormatter, shared by every stringForTime call.
   */
  private StringBuilder mFormatBuilder;
  private Formatter mFormatter;

  public BaseVideoController(Context context) {
    this(context, null);
  }

  public BaseVideoController(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // initView runs inside the constructor, before any subclass field initializers, so overrides
    // must only assign fields that have no initializer expression of their own.
    initView();
  }

  protected void initView() {
    // Inflating with this view as root and no attach flag attaches the layout's children here and
    // returns this view itself, so mControllerView is the controller.
    mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    mFormatBuilder = new StringBuilder();
    mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    mStatusView = new StatusView(getContext());
    // Being clickable makes the controller consume touches on its area.
    this.setClickable(true);
    this.setFocusable(true);
  }

  protected abstract int getLayoutId();


  /**
   * Removing a view that was never added does nothing, so setPlayState can call this on every
   * state change.
   */
  public void hideStatusView() {
    this.removeView(mStatusView);
  }

  /**
   * @param playState 视频的播放状态
   */
  public void setPlayState(int playState) {
    mCurrentPlayState = playState;
    hideStatusView();
    // 播放中，开始刷新进度
    if (playState == IjkVideoView.STATE_PLAYING) {
      post(mShowProgress);
    }
  }

  /**
   * @param playerState 播放器状态，主要用于区分是否全屏
   */
  public void setPlayerState(int playerState) {
  }

  public boolean onBackPressed() {
    return false;
  }

  public void show() {
  }

  public void hide() {
  }

  /**
   * The returned position in milliseconds sets the next progress delay; this default of 0 gives a
   * full 1000 ms wait.
   */
  protected int setProgress() {
    return 0;
  }

  /**
   * While buffering, taps are ignored; otherwise the player's own isPlaying state decides between
   * pause and start.
   */
  protected void doPauseResume() {
    if (mCurrentPlayState == IjkVideoView.STATE_BUFFERING) {
      return;
    }

    if (mMediaPlayer.isPlaying()) {
      mMediaPlayer.pause();
    } else {
      mMediaPlayer.start();
    }
  }


  /**
   * 开关全屏
   */
  protected void doStartStopFullScreen() {
    if (mMediaPlayer.isFullScreen()) {
      stopFullScreen();
    } else {
      startFullScreen();
    }
  }

  /**
   * 开启全屏
   */
  public void startFullScreen() {
    // Without an Activity the orientation can't be changed, so full screen is not entered at all.
    Activity activity = ALKUtils.scanForActivity(getContext());
    if (activity == null) {
      return;
    }
    // 非竖屏视频切换为横屏
    if (!mMediaPlayer.isPortrait()) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    mMediaPlayer.startFullScreen();
  }

  /**
   * 退出全屏
   */
  public void stopFullScreen() {
    Activity activity = ALKUtils.scanForActivity(getContext());
    if (activity == null) {
      return;
    }
    mMediaPlayer.stopFullScreen();
    // 非竖屏视频恢复为竖屏
    if (!mMediaPlayer.isPortrait()) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  /**
   * Wall-clock hours and minutes in 24-hour form, e.g. 14:05.
   */
  protected String getCurrentSystemTime() {
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
    return sdf.format(new Date());
  }

  /**
   * 将时间戳转为时间字符串
   * <p>
   * 格式为00:00或0:00:00
   *
   * @param timeMs 毫秒
   * @return 时间字符串
   */
  public String stringForTime(long timeMs) {
    // Example: 3725000 ms gives 3725 s, split into 1 h, 2 min and 5 s and printed as 1:02:05;
    // 65000 ms has no hours and prints 01:05.
    long totalSeconds = timeMs / 1000;

    long seconds = totalSeconds % 60;
    long minutes = (totalSeconds / 60) % 60;
    long hours = totalSeconds / 3600;

    // Formatter appends to the shared builder, so without this reset each result would contain all
    // earlier ones.
    mFormatBuilder.setLength(0);
    if (hours > 0) {
      return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
    } else {
      return mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }
  }

  protected Runnable mShowProgress = new Runnable() {
    @Override
    public void run() {
      int pos = setProgress();
      if (mMediaPlayer.isPlaying()) {
        // Aligns the next tick to the next whole second of position, e.g. pos 3400 waits 600 ms.
        // The loop stops when playback stops; setPlayState(STATE_PLAYING), attaching and becoming
        // visible restart it.
        postDelayed(mShowProgress, 1000 - (pos % 1000));
      }
    }
  };

  /**
   * 隐藏控制ui
   */
  protected final Runnable mFadeOut = new Runnable() {
    @Override
    public void run() {
      // Controls fade only while playing, so paused video keeps them on screen.
      if (mMediaPlayer.isPlaying()) {
        hide();
      }
    }
  };

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    post(mShowProgress);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Drops any pending tick so the loop does not keep running for a detached view.
    removeCallbacks(mShowProgress);
  }

  @Override
  protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    if (visibility == View.VISIBLE) {
      post(mShowProgress);
    }
  }

  public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
    mMediaPlayer = mediaPlayer;
  }
}
