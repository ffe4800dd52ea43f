/*
 * Plays a video address through one IjkMediaPlayer that is created on first start and reset and
 * reused after that. start or retry goes through startPrepare, which builds or resets the player,
 * reapplies the options, adds the texture view, sets the data source and prepares asynchronously.
 * Player callbacks come back through onPrepared, onInfo, onError and onCompletion, and each one is
 * turned into a play state by setPlayState. The Surface is shared: the texture view creates and
 * destroys it, and applyOptions hands it to the player again after each reset. release undoes all
 * of this, and the next start builds a new player.
 */
package com.weibo.wbalk.widget.videoplayer.player;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.weibo.wbalk.app.AlkApplication;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.widget.videoplayer.controller.BaseVideoController;
import com.weibo.wbalk.widget.videoplayer.controller.MediaPlayerControl;
import com.weibo.wbalk.widget.videoplayer.entry.Setting;
import com.weibo.wbalk.widget.videoplayer.listener.OnVideoViewStateChangeListener;
import com.weibo.wbalk.widget.videoplayer.listener.PlayerEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The app's video player view, over IjkMediaPlayer. It shows the video in a TextureView with the
 * controller set on it laid over, and reports its states to the controller first and then to the
 * state listeners.
 * <p>
 * Play states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed,
 * 6 buffering, 7 buffered. Player states: 10 normal, 11 full screen.
 * <p>
 * Remote addresses play through the app's caching proxy, so a video once played is read from the
 * cache; android.resource addresses are read from the app, content and file ones directly. In full
 * screen the video and its controller move onto the activity's whole window.
 */
public class IjkVideoView extends FrameLayout implements MediaPlayerControl, PlayerEventListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /**
     * Only SCREEN_SCALE_CENTER_CROP changes how RenderView measures itself; any other value passed
     * to setScreenScale fits the video the same way the default does.
     */
    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    /**
     * Holds the texture view and the controller, and is the one piece moved onto the decor view in
     * full screen, so both travel together.
     */
    private final FrameLayout mPlayerContainer;
    /**
     * A copy-on-write list, so a listener may add or clear listeners during a callback without
     * breaking the iteration in setPlayState or setPlayerState.
     */
    private final List<OnVideoViewStateChangeListener> mListeners = new CopyOnWriteArrayList<>();
    private IjkMediaPlayer mMediaPlayer;
    private RenderView mRenderView;
    /**
     * Set when the texture becomes available and cleared when it is destroyed or the render view
     * is removed; applyOptions reattaches it to a reset player.
     */
    private Surface mSurface;
    private BaseVideoController mVideoController;
    private PlayerConfig mPlayerConfig = new PlayerConfig.Builder().build();
    private OrientationEventListener mOrientationListener;

    private String mUrl;
    private String mTitle;
    private List<Setting> mDefinitions;
    private int mCurrentPlayState = STATE_IDLE;
    private int mCurrentPlayerState = PLAYER_NORMAL;
    private int mScreenScale = SCREEN_SCALE_DEFAULT;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mBufferedPercentage;
    private boolean mIsFullScreen;
    private boolean mIsTrueFullScreen;
    private boolean mIsLocked;
    private boolean mIsMute;
    /**
     * Remembered so onPrepared can apply it again after every new prepare, because setSpeed on a
     * player still preparing may not hold.
     */
    private float mSpeed = 1f;
    /**
     * The last orientation this view requested. Starting at portrait means stopFullScreen only
     * asks the activity for portrait after the rotation listener has changed it.
     */
    private int mOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        // Opaque black fills the area the fitted video leaves uncovered.
        mPlayerContainer.setBackgroundColor(0xFF000000);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        // The config is read only in initPlayer and applyOptions, so a new one takes effect at the
        // next start or retry.
        mPlayerConfig = playerConfig;
    }

    /**
     * Lays the controller over the video in place of the one set before.
     */
    public void setVideoController(BaseVideoController controller) {
        // The old controller is only detached from the container; it is not released.
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The player state and then the play state are pushed at once, so a controller set
            // mid-playback shows the current state without waiting for the next change.
            controller.setPlayerState(mCurrentPlayerState);
            controller.setPlayState(mCurrentPlayState);
        }
    }

    public void setUrl(String url) {
        // Nothing plays until start or retry; setting a new address does not stop the one playing
        // now.
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    /**
     * In full screen, hides the navigation bar as well as the status bar.
     */
    public void setTrueFullScreen(boolean isTrueFullScreen) {
        // Read only when full screen is entered, so changing it while already in full screen takes
        // effect the next time.
        mIsTrueFullScreen = isTrueFullScreen;
    }

    /**
     * Offers these definitions and plays the 标清 one, or else the first.
     */
    public void setDefinitionVideo(List<Setting> definitions) {
        // The list is stored even when null or empty, and in that case mUrl stays as it was. This
        // method never starts playback.
        mDefinitions = definitions;
        if (definitions == null || definitions.isEmpty()) {
            return;
        }
        Setting chosen = definitions.get(0);
        for (Setting setting : definitions) {
            if ("标清".equals(setting.getDesc())) {
                chosen = setting;
                break;
            }
        }
        mUrl = chosen.getValue();
    }

    @Override
    public List<Setting> getDefinitionData() {
        return mDefinitions;
    }

    @Override
    public void switchDefinition(String definition) {
        if (mDefinitions == null) {
            return;
        }
        for (Setting setting : mDefinitions) {
            if (TextUtils.equals(definition, setting.getDesc())) {
                mUrl = setting.getValue();
                // The player is reset and the new address prepared like any first start, so
                // playback begins from wherever the new stream starts; no position is passed on
                // here.
                startPrepare();
                return;
            }
        }
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        mListeners.add(listener);
    }

    public void clearOnVideoViewStateChangeListeners() {
        mListeners.clear();
    }

    /**
     * Prepares and plays the address set, or resumes a paused video.
     */
    @Override
    public void start() {
        // A missing player, idle or error state means a full prepare. While preparing, neither
        // branch runs and the call does nothing, because onPrepared starts playback itself.
        if (mMediaPlayer == null || mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_ERROR) {
            startPrepare();
        } else if (isInPlaybackState()) {
            // Also covers a completed video, since isInPlaybackState counts
            // STATE_PLAYBACK_COMPLETED as playable.
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void pause() {
        // The isPlaying check skips a player that is buffering but not playing, or already paused,
        // so the state is not set to PAUSED twice.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    /**
     * Continues a paused video, e.g. when its screen comes back.
     */
    public void resume() {
        // Unlike start, this never prepares. It does nothing unless the state is exactly
        // STATE_PAUSED.
        if (isInPlaybackState() && mCurrentPlayState == STATE_PAUSED) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void retry() {
        // startPrepare resets an existing player, so the address plays from its start again.
        startPrepare();
    }

    /**
     * Frees the player; the view goes back to idle and leaves full screen.
     */
    public void release() {
        // Leaving full screen first puts the container back into this view before the render view
        // is removed from it.
        if (mIsFullScreen) {
            stopFullScreen();
        }
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // Nulling the player makes the next start build a new one through initPlayer.
            mMediaPlayer = null;
        }
        removeRenderView();
        setKeepScreenOn(false);
        mBufferedPercentage = 0;
        // Listeners and the controller get IDLE last, after the player and surface are gone.
        setPlayState(STATE_IDLE);
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public long getDuration() {
        // Returns 0 while idle, preparing or in error as well, because isInPlaybackState is false
        // there.
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long position) {
        // Seeks asked for while idle, preparing or in error are dropped, not queued.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(position);
        }
    }

    @Override
    public int getBufferedPercentage() {
        // Filled in by the buffering listener, and set back to 0 at each prepare and at release.
        return mBufferedPercentage;
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mMediaPlayer != null) {
            // Without a player the value is only stored; onPrepared applies it later.
            mMediaPlayer.setSpeed(speed);
        }
    }

    public void setMute(boolean isMute) {
        // Stored so applyOptions sets the volume again after each reset.
        mIsMute = isMute;
        if (mMediaPlayer != null) {
            float volume = isMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
        if (mRenderView != null) {
            // Remeasuring runs RenderView.onMeasure with the new scale.
            mRenderView.requestLayout();
        }
    }

    @Override
    public void setLock(boolean isLocked) {
        mIsLocked = isLocked;
    }

    public boolean isLock() {
        return mIsLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, intercepting takes every touch from the children, so the controller laid
        // over the video gets no taps.
        return mIsLocked || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean isPortrait() {
        // Both sizes are 0 until the player reports them, so this is false before the first size
        // change.
        return mVideoHeight > mVideoWidth;
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    @Override
    public void startFullScreen() {
        Activity activity = ALKUtils.scanForActivity(getContext());
        // Entering twice is a no-op, and so is a context that leads to no activity.
        if (mIsFullScreen || activity == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (mIsTrueFullScreen) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        decorView.setSystemUiVisibility(flags);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The container, holding the video and the controller, moves out of this view, which stays
        // in its place in the layout but empty.
        removeView(mPlayerContainer);
        decorView.addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIsFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    @Override
    public void stopFullScreen() {
        Activity activity = ALKUtils.scanForActivity(getContext());
        if (!mIsFullScreen || activity == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Rotation requested by onDeviceRotated is undone here, so leaving full screen by back or
        // by release also returns the activity to portrait.
        if (mOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        decorView.removeView(mPlayerContainer);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIsFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    /**
     * Lets the controller handle back first (leaving full screen); true when back was used here.
     */
    public boolean onBackPressed() {
        // The controller goes first and may consume back; only if it does not does back leave full
        // screen.
        if (mVideoController != null && mVideoController.onBackPressed()) {
            return true;
        }
        if (mIsFullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    private boolean isInPlaybackState() {
        // True for prepared, playing, paused, completed, buffering and buffered; only in these
        // states may the native player be queried or controlled.
        return mMediaPlayer != null && mCurrentPlayState != STATE_ERROR && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING;
    }

    /**
     * (Re)opens the address set and starts preparing; playback starts once prepared.
     */
    private void startPrepare() {
        // With no address nothing happens and the state is left unchanged.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mMediaPlayer == null) {
            initPlayer();
        } else {
            mMediaPlayer.reset();
            applyOptions();
        }
        // Adds the texture view only the first time; later prepares reuse it and its surface.
        addRenderView();
        mBufferedPercentage = 0;
        try {
            // A failure in setDataSource or prepareAsync moves the state to ERROR instead of
            // PREPARING.
            setDataSource(mUrl);
            mMediaPlayer.prepareAsync();
            setPlayState(STATE_PREPARING);
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    private void initPlayer() {
        mMediaPlayer = new IjkMediaPlayer();
        applyOptions();
        // Every native callback is routed into this view's PlayerEventListener methods, so the
        // state changes all go through setPlayState.
        mMediaPlayer.setOnPreparedListener(mp -> onPrepared());
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onError();
            return true;
        });
        mMediaPlayer.setOnCompletionListener(mp -> onCompletion());
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            onInfo(what, extra);
            return true;
        });
        mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> mBufferedPercentage = percent);
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) -> onVideoSizeChanged(width, height));
        // The orientation listener is created once and kept, so a player built after release
        // enables the same listener again.
        if (mPlayerConfig.autoRotate) {
            enableAutoRotate();
        }
    }

    /**
     * Options are cleared by reset, so they are set on every (re)open.
     */
    private void applyOptions() {
        // A 0 here leaves the start to onPrepared, which first reports PREPARED and applies the
        // speed.
        mMediaPlayer.setOption(IjkMediaPlayer.OPTION_CATEGORY_PLAYER, "start-on-prepared", 0);
        mMediaPlayer.setOption(IjkMediaPlayer.OPTION_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        if (mPlayerConfig.enableMediaCodec) {
            mMediaPlayer.setOption(IjkMediaPlayer.OPTION_CATEGORY_PLAYER, "mediacodec", 1);
            mMediaPlayer.setOption(IjkMediaPlayer.OPTION_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
        }
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // loop: how many times to play; 0 plays again without end.
        mMediaPlayer.setOption(IjkMediaPlayer.OPTION_CATEGORY_PLAYER, "loop", mPlayerConfig.isLooping ? 0 : 1);
        float volume = mIsMute ? 0f : 1f;
        mMediaPlayer.setVolume(volume, volume);
        // A reused render view fires no new availability callback, so a reset player gets the
        // existing surface here.
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    private void setDataSource(String url) throws Exception {
        Uri uri = Uri.parse(url);
        // android.resource addresses are read through RawDataSourceProvider, and content and file
        // addresses through the context. Any other address, including one with no scheme such as a
        // bare path, is opened through the proxy URL.
        if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())) {
            mMediaPlayer.setDataSource(RawDataSourceProvider.create(getContext(), uri));
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            mMediaPlayer.setDataSource(getContext(), uri);
        } else {
            mMediaPlayer.setDataSource(AlkApplication.getInstance().getProxy(getContext()).getProxyUrl(url, false), null);
        }
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        // The screen stays on only while the video plays or buffers; every other state lets it
        // turn off.
        setKeepScreenOn(playState == STATE_PLAYING || playState == STATE_BUFFERING || playState == STATE_BUFFERED);
        // The controller hears each state before the listeners do.
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (OnVideoViewStateChangeListener listener : mListeners) {
            listener.onPlayStateChanged(playState);
        }
    }

    private void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        for (OnVideoViewStateChangeListener listener : mListeners) {
            listener.onPlayerStateChanged(playerState);
        }
    }

    @Override
    public void onPrepared() {
        // Listeners see PREPARED and then PLAYING, one right after the other.
        setPlayState(STATE_PREPARED);
        if (mSpeed != 1f) {
            mMediaPlayer.setSpeed(mSpeed);
        }
        mMediaPlayer.start();
        setPlayState(STATE_PLAYING);
    }

    @Override
    public void onError() {
        setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onCompletion() {
        setKeepScreenOn(false);
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onInfo(int what, int extra) {
        // Info codes other than buffering start and end are ignored. After buffering ends the
        // state is BUFFERED rather than PLAYING.
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setPlayState(STATE_BUFFERING);
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setPlayState(STATE_BUFFERED);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        if (mRenderView != null) {
            // Remeasuring lets the texture view take the new aspect ratio.
            mRenderView.requestLayout();
        }
    }

    private void addRenderView() {
        if (mRenderView != null) {
            return;
        }
        mRenderView = new RenderView(getContext());
        // Index 0 keeps the video below the controller, whichever of the two was added first.
        mPlayerContainer.addView(mRenderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void removeRenderView() {
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView);
            mRenderView = null;
        }
        // Released here because removing the view may happen without the destroyed callback having
        // cleared the surface first.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    /**
     * Turning the device to landscape while a landscape video plays enters full screen; turning
     * it back to portrait leaves it.
     */
    private void enableAutoRotate() {
        if (mOrientationListener == null) {
            mOrientationListener = new OrientationEventListener(getContext()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    onDeviceRotated(orientation);
                }
            };
        }
        mOrientationListener.enable();
    }

    private void onDeviceRotated(int degrees) {
        Activity activity = ALKUtils.scanForActivity(getContext());
        // Rotation is ignored for portrait videos, for a video with no known size yet, and when
        // nothing is prepared or playing.
        if (activity == null || degrees == OrientationEventListener.ORIENTATION_UNKNOWN || isPortrait()
                || !isInPlaybackState()) {
            return;
        }
        int orientation;
        // Each band is ±20° around an upright position, and angles between the bands are ignored
        // so a slight tilt changes nothing. For example, 270 maps to LANDSCAPE, 90 maps to
        // REVERSE_LANDSCAPE, and 45 does nothing.
        if (degrees >= 340 || degrees <= 20) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (degrees >= 260 && degrees <= 280) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (degrees >= 80 && degrees <= 100) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else {
            return;
        }
        // The sensor reports many angles inside one band; this check lets only the first one act.
        if (orientation == mOrientation) {
            return;
        }
        mOrientation = orientation;
        activity.setRequestedOrientation(orientation);
        // Full screen follows the orientation: portrait leaves it, and either landscape enters it.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            stopFullScreen();
        } else {
            startFullScreen();
        }
    }

    /**
     * Shows the frames and sizes itself to the video: fitted whole (scale 0) or filling the view
     * (scale 5, the parent cropping the rest).
     */
    private class RenderView extends TextureView implements TextureView.SurfaceTextureListener {

        RenderView(Context context) {
            super(context);
            // The view is its own texture listener, which keeps the shared mSurface in step with
            // the texture.
            setSurfaceTextureListener(this);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // With an exact or at-most spec these are the parent's sizes. The video size is used
            // only when the spec is unspecified.
            int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
            int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
            if (mVideoWidth > 0 && mVideoHeight > 0) {
                // Compares aspect ratios without division, using long so the products cannot
                // overflow.
                boolean videoWider = (long) mVideoWidth * height > (long) width * mVideoHeight;
                // Fit keeps the full width for a wider video, and crop keeps the full height. For
                // a 1080×1920 view and a 1920×1080 video, fit gives 1080×607 and crop gives
                // 3413×1920.
                if (videoWider == (mScreenScale == SCREEN_SCALE_CENTER_CROP)) {
                    width = (int) ((long) height * mVideoWidth / mVideoHeight);
                } else {
                    height = (int) ((long) width * mVideoHeight / mVideoWidth);
                }
            }
            setMeasuredDimension(width, height);
        }

        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            mSurface = new Surface(surfaceTexture);
            // With no player yet the surface is only kept, and applyOptions hands it over once a
            // player exists.
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
            if (mMediaPlayer != null) {
                // The player is detached before the surface is released, so it never draws into a
                // released surface.
                mMediaPlayer.setSurface(null);
            }
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
        }
    }
}
