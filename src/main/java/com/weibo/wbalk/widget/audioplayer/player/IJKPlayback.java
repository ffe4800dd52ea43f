/*
 * Plays audio queue items through an IjkMediaPlayer and reports its progress to a
 * Playback.Callback. play() looks up the media id's SongInfo through MusicProvider. If the song
 * has no URL, it logs a study record and fetches a signed URL over Retrofit/RxJava before calling
 * startPrepare; otherwise it prepares at once. Every status change, whether from the player
 * listeners or from start/pause/prepare, goes through setPlayState, which stores the internal
 * STATE_* code and passes it on as an error, a completion, or a PlaybackState value mapped by
 * getState. The player is created lazily in play(). It is released only by stop(), so start, pause
 * and seekTo need play() to have created it first.
 */
package com.weibo.wbalk.widget.audioplayer.player;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.app.AlkApplication;
import com.weibo.wbalk.app.ResponseErrorListenerImpl;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.VideoUtils;
import com.weibo.wbalk.mvp.model.api.service.CourseService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.SignFile;
import com.weibo.wbalk.widget.AudioFloatingView;
import com.weibo.wbalk.widget.audioplayer.model.MusicProvider;
import com.weibo.wbalk.widget.audioplayer.model.SongInfo;
import com.weibo.wbalk.widget.videoplayer.player.RawDataSourceProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 基于IjkPlayer的Playback实现
 *
 * @ClassName IJKPlayback
 */
public final class IJKPlayback implements Playback {

    /**
     * 正在播放
     */
    public static final int STATE_PLAYING = 3;
    /**
     * 暂停播放
     */
    public static final int STATE_PAUSED = 4;
    /**
     * 播放完成
     */
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    /**
     * 正在缓冲
     */
    public static final int STATE_BUFFERING = 6;
    /**
     * 缓冲完成
     */
    public static final int STATE_BUFFERED = 7;
    public final static String ACTION_CHANGE_VOLUME = "ACTION_CHANGE_VOLUME";
    public final static String ACTION_DERAILLEUR = "ACTION_DERAILLEUR";
    public static final String EXTENSION_RENDERER_MODE_OFF = "EXTENSION_RENDERER_MODE_OFF";
    /**
     * The mutable static fields below are shared by every instance of this class.
     */
    public static final String ABR_ALGORITHM_DEFAULT = "default";
    /**
     * 当前的ABR算法
     */
    public static String abrAlgorithm = "default";
    protected Map<String, String> mHeaders;
    public static final String EXTENSION_RENDERER_MODE_ON = "EXTENSION_RENDERER_MODE_ON";
    /**
     * 开启hevc硬解（播放优化265必须开启）
     */
    private static final String OPTION_ENABLE_HEVC_CODEC = "mediacodec-hevc";
    /**
     * 开启（精确seek）
     */
    private static final String OPTION_ENABLE_ACCURATE_SEEK = "enable-accurate-seek";
    public static final String ABR_ALGORITHM_RANDOM = "random";
    public static String rendererMode = "EXTENSION_RENDERER_MODE_OFF";
    /**
     * 当前播放的状态
     */
    private int mCurrentPlayState = STATE_IDLE;
    /**
     * 正在准备
     */
    public static final int STATE_PREPARING = 1;
    /**
     * 准备完成
     */
    public static final int STATE_PREPARED = 2;
    /**
     * 播放错误
     */
    public static final int STATE_ERROR = -1;
    /**
     * 空闲状态
     */
    public static final int STATE_IDLE = 0;
    private static final String TAG = "IJKPlayback";

    /**
     * 当前正在播放的资源路径
     */
    private String mCurrentUrl;

    /**
     * 应用上下文
     */
    private final Context mContext;

    /**
     * 使用IjkMediaPlayer来实现音频播放
     */
    protected IjkMediaPlayer mMediaPlayer;

    /**
     * 抽象的播放状态回调
     */
    private Playback.Callback mCallback;

    /**
     * 歌曲索引
     */
    private String mCurrentMediaId;

    private final MusicProvider mMusicProvider;

    /**
     * 当前正在播放
     */
    private boolean mPlayOnFocusGain;

    /**
     * 是否循环播放
     */
    private boolean mIsLooping;

    /**
     * 是否开启缓存
     */
    private boolean mIsCacheEnabled;

    /**
     * 本地资源的文件描述符
     */
    private AssetFileDescriptor mAssetFileDescriptor;

    /**
     * 是否开启硬解码（播放优化hevc必须使用硬解）
     */
    private boolean mIsEnableMediaCodec;

    /**
     * 缓冲进度
     */
    private int mBufferedPercent;

    /**
     * Keeps the application context rather than the caller's context; no player is created until
     * the first play().
     */
    public IJKPlayback(Context context, MusicProvider music) {
        this.mIsCacheEnabled = false;
        this.mContext = context.getApplicationContext();
        this.mMusicProvider = music;
    }

    /**
     * Does nothing; the internal state changes only through setPlayState.
     */
    @Override
    public void setState(int state) {
    }

    /**
     * Throws NullPointerException if no player exists yet. An IllegalStateException from the
     * player is only printed, so the state and the callback stay unchanged.
     */
    @Override
    public void start() {
        try {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * notifyListeners is not used. Release always runs, and if a player existed the callback hears
     * STATE_IDLE, which getState maps to PlaybackState.STATE_NONE.
     */
    @Override
    public void stop(boolean notifyListeners) {
        releaseResources(true);
    }

    /**
     * Several internal states collapse to one session state. For example, STATE_PREPARED (2) and
     * STATE_BUFFERED (7) both return PlaybackState.STATE_BUFFERING, while STATE_ERROR and
     * STATE_IDLE fall to STATE_NONE.
     */
    @Override
    public int getState() {
        Timber.e("mCurrentPlayState = " + mCurrentPlayState);
        switch (mCurrentPlayState) {
            case STATE_BUFFERING: //缓冲中
            case STATE_PREPARING: //准备中
            case STATE_PREPARED:  //准备就绪
            case STATE_BUFFERED:
                return PlaybackState.STATE_BUFFERING;
            case STATE_PAUSED:
                return PlaybackState.STATE_PAUSED;
            case STATE_PLAYING: //播放
                return PlaybackState.STATE_PLAYING;
            case STATE_PLAYBACK_COMPLETED: //播放完成
                return PlaybackState.STATE_STOPPED;
            default:
                return PlaybackState.STATE_NONE;
        }
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public boolean isPlaying() {
        // The short-circuit keeps the native player from being queried when it is null or idle,
        // errored, preparing or completed.
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public long getCurrentStreamPosition() {
        return mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getBufferedPosition() {
        // Returns the buffering percentage rather than a time position, and keeps the previous
        // value until the player reports a new one.
        return mBufferedPercent;
    }

    /**
     * 播放条目
     *
     * @param item 条目
     */
    @Override
    public void play(MediaSessionCompat.QueueItem item, boolean autoplay) {
        mPlayOnFocusGain = true;
        //获取歌曲id
        String mediaId = item.getDescription().getMediaId();
        //检查需要播放的条目和当前播放的条目是否一致，不一致则重置播放器
        boolean mediaHasChanged = !TextUtils.equals(mediaId, mCurrentMediaId) || mCurrentPlayState == STATE_ERROR;
        // An errored state counts as a change even for the same id. Retrying a failed track
        // therefore re-fetches and re-prepares instead of calling start() on a broken player.
        if (mediaHasChanged) {
            mCurrentMediaId = mediaId;
        }

        // Same item with a live player: resume without reloading, for example pressing play after
        // a pause.
        if (!mediaHasChanged && mMediaPlayer != null) {
            start();
        } else {
            // With false, releaseResources skips its whole body. The existing player and its
            // listeners are reused, and startPrepare resets it.
            releaseResources(false); // release everything except the player
            // The return value is not used; the SongInfo is read separately below.
            mMusicProvider.getMusic(item.getDescription().getMediaId());
            // Recreates the player after stop() has nulled it.
            if (mMediaPlayer == null) {
                initPlayer();
            }

            SongInfo currentMusic = mMusicProvider.getSongInfo(mediaId);
            // Unknown id: returns with no state change and no callback, although mCurrentMediaId
            // has already been updated.
            if (currentMusic == null) {
                return;
            }

            AudioFloatingView.get().loading();

            // Set the source of the media player
            if (TextUtils.isEmpty(currentMusic.getSongUrl())) {
                // Without a stored URL, the study log and the signed-URL request run
                // independently; only the second one drives playback.
                requestLessonStudy(currentMusic.getLid(), currentMusic.getCid());//进行学习日志，每点击一个音频则进行计次
                IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager();
                repositoryManager
                        .obtainRetrofitService(CourseService.class)
                        .getSignFile(currentMusic.getFid(), currentMusic.getCid(), currentMusic.getLid())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<SignFile>>(getRxErrorHandler(mContext)) {
                            @Override
                            public void onNext(BaseResponse<SignFile> value) {
                                // mediaId is captured from this call. If play() or
                                // setCurrentMediaId moved to another id while the request was in
                                // flight, this stale response is ignored.
                                if (!TextUtils.equals(mediaId, mCurrentMediaId)) return;
                                if (value.isSuccess()) {
                                    mCurrentUrl = value.getData().getSign();
                                    // stop() may have released the player while the request was
                                    // pending; in that case nothing is prepared.
                                    if (mMediaPlayer != null) {
                                        // On this path mediaHasChanged is false only when the
                                        // player was null and was just created, so a fresh player
                                        // needs no reset.
                                        startPrepare(mediaHasChanged);
                                    }
                                } else {
                                    // The server rejected the request. STATE_ERROR makes the next
                                    // play() of the same id take the reload path again.
                                    setPlayState(STATE_ERROR);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                setPlayState(STATE_ERROR);
                            }
                        });
            } else {
                // Direct URL: preparation starts synchronously, with no network lookup.
                mCurrentUrl = currentMusic.getSongUrl();
                if (mMediaPlayer != null) {
                    startPrepare(mediaHasChanged);
                }
            }
        }
    }

    /**
     * 初始化播放器
     */
    public void initPlayer() {
        // play() calls this only when mMediaPlayer is null. Options are applied here, before any
        // data source is set or prepareAsync runs.
        mMediaPlayer = new IjkMediaPlayer();
        setOptions();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnErrorListener(onErrorListener);
        mMediaPlayer.setOnCompletionListener(onCompletionListener);
        mMediaPlayer.setOnInfoListener(onInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
        mMediaPlayer.setOnPreparedListener(onPreparedListener);
        // Accepts every native invoke event by returning true.
        mMediaPlayer.setOnNativeInvokeListener(new IjkMediaPlayer.OnNativeInvokeListener() {

            @Override
            public boolean onNativeInvoke(int i, Bundle bundle) {
                return true;
            }
        });
    }

    /**
     * 开始准备播放
     */
    protected void startPrepare(boolean mediaHasChanged) {
        // Nothing to load: returns without touching the player or the state.
        if (TextUtils.isEmpty(mCurrentUrl) && mAssetFileDescriptor == null) return;
        // Brings a reused player back to idle so a new data source can be set on it.
        if (mediaHasChanged) mMediaPlayer.reset();
        // An asset descriptor takes precedence over the URL when both are present.
        if (null != mAssetFileDescriptor) {
            setDataSource(mAssetFileDescriptor);
        } else {
            setDataSource(mCurrentUrl, mHeaders);
        }
        try {
            // prepareAsync returns at once; STATE_PREPARED comes later through onPreparedListener.
            // If it throws, the exception is printed and STATE_PREPARING is not set.
            mMediaPlayer.prepareAsync();
            setPlayState(STATE_PREPARING);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置选项
     */
    public void setOptions() {
        // Both options go into the player category with value 1 to switch them on.
        mMediaPlayer.setOption(IjkMediaPlayer.OPTION_CATEGORY_PLAYER, OPTION_ENABLE_HEVC_CODEC, 1L);//开启hevc硬解（播放优化265必须开启）
        //开启精确seek
        mMediaPlayer.setOption(IjkMediaPlayer.OPTION_CATEGORY_PLAYER, OPTION_ENABLE_ACCURATE_SEEK, 1);
    }

    /**
     * 设置播放参数
     *
     * @param path 资源路径
     * @param headers 请求头
     */
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            Timber.e("currentVideoUrl = " + path);
            Uri uri = Uri.parse(path);
            if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())) {
                RawDataSourceProvider rawDataSourceProvider = RawDataSourceProvider.create(mContext, uri);
                mMediaPlayer.setDataSource(rawDataSourceProvider);
            } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                    || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                mMediaPlayer.setDataSource(mContext, uri);
            } else {
                mMediaPlayer.setDataSource(AlkApplication.getInstance().getProxy(mContext).getProxyUrl(path, false), headers);
            }
        } catch (Exception e) {
            // Any failure, including a bad path, reports STATE_ERROR through the callback.
            // startPrepare still goes on to call prepareAsync afterwards.
            setPlayState(STATE_ERROR);
        }
    }

    /**
     * 设置播放参数
     *
     * @param fd 资源文件描述符
     */
    public void setDataSource(AssetFileDescriptor fd) {
        try {
            mMediaPlayer.setDataSource(fd.getFileDescriptor());
        } catch (Exception e) {
            // Failures are reported the same way as in the path overload.
            setPlayState(STATE_ERROR);
        }
    }

    /**
     * 播放暂停
     */
    @Override
    public void pause() {
        // Needs an existing player. If the player rejects the call with IllegalStateException, the
        // state is not set to PAUSED.
        try {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拖动
     *
     * @param position 拖动的位置
     */
    @Override
    public void seekTo(long position) {
        // The position is in milliseconds; VideoUtils.getTime only formats it for the log. Seeking
        // never changes the play state.
        try {
            Timber.e("seekTo = " + VideoUtils.getTime(position)) ;
            mMediaPlayer.seekTo(position);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置播放状态的回调
     *
     * @param callback 回调
     */
    @Override
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * 设置当前播放的媒体文件，通过通过媒体id播放
     *
     * @param mediaId 媒体id
     */
    @Override
    public void setCurrentMediaId(String mediaId) {
        // Setting the id of the next item before play() makes play() treat it as unchanged. With a
        // live player it then just calls start() and loads nothing; for example,
        // setCurrentMediaId("x") followed by play(x).
        this.mCurrentMediaId = mediaId;
    }

    /**
     * Get the current media Id
     */
    @Override
    public String getCurrentMediaId() {
        return mCurrentMediaId;
    }

    @Override
    public void updateLastKnownStreamPosition() {
        // Nothing to do.
    }

    @Override
    public float getVolume() {
        // Always -1, whatever setVolume received.
        return -1;
    }

    /**
     * 设置音量
     *
     * @param audioVolume 音量大小
     */
    @Override
    public void setVolume(float audioVolume) {
        // Applies the same level to the left and right channels; ignored while no player exists.
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(audioVolume, audioVolume);
        }
    }

    public void onFastForward() {

    }

    public void onRewind() {

    }

    /**
     * None of these three methods changes the player; restart and speed are not applied.
     */
    public void onDerailleur(boolean restart, float speed) {

    }

    /**
     * 获取时长
     */
    @Override
    public long getDuration() {
        // Duration in milliseconds from the player, or 0 once it has been released.
        if (mMediaPlayer != null) {
            return mMediaPlayer.getDuration();
        } else {
            return 0L;
        }
    }

    /**
     * false does nothing. true frees the native player, nulls the reference and reports
     * STATE_IDLE.
     */
    private void releaseResources(boolean releasePlayer) {
        // Stops and releases player (if requested and available).
        if (releasePlayer && mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mPlayOnFocusGain = false;
            setPlayState(STATE_IDLE);
        }
    }

    /**
     * 播放器已存在且处于可播放的状态（非错误、空闲、准备中、播放完成）
     */
    private boolean isInPlaybackState() {
        // Only PREPARED, PLAYING, PAUSED, BUFFERING and BUFFERED pass this check.
        return (mMediaPlayer != null &&
                mCurrentPlayState != STATE_ERROR &&
                mCurrentPlayState != STATE_IDLE &&
                mCurrentPlayState != STATE_PREPARING &&
                mCurrentPlayState != STATE_PLAYBACK_COMPLETED);
    }

    /**
     * 设置播放状态和接口回调
     *
     * @param playState 播放状态
     */
    private void setPlayState(int playState) {
        // The field is stored before the switch, so getState() inside the callback already sees
        // the new value. For example, STATE_BUFFERING reaches onPlaybackStatusChanged as
        // PlaybackState.STATE_BUFFERING. With no callback set, the state is stored and nobody is
        // told.
        mCurrentPlayState = playState;
        switch (mCurrentPlayState) {
            //出错
            case STATE_ERROR:
                if (mCallback != null) {
                    mCallback.onError("播放异常，请稍后重试");
                }
                break;
            case STATE_BUFFERING:
            case STATE_PREPARING:
            case STATE_PREPARED:
            case STATE_PLAYING:
            case STATE_PAUSED:
            case STATE_BUFFERED:
            case STATE_IDLE:
                if (mCallback != null) {
                    mCallback.onPlaybackStatusChanged(getState());
                }
                break;
            case STATE_PLAYBACK_COMPLETED:
                if (mCallback != null) {
                    mCallback.onCompletion();
                }
                break;
        }
    }

    /**
     * 播放出错
     */
    private IMediaPlayer.OnErrorListener onErrorListener = new IMediaPlayer.OnErrorListener() {
        // setPlayState first sends the generic error message, then this method calls onError again
        // with both error codes. Returning true tells the player the error was handled.
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err) {
            setPlayState(STATE_ERROR);
            if (mCallback != null) {
                mCallback.onError("IJKPlayer error framework_err = " + framework_err + " impl_err = " + impl_err);
            }
            return true;
        }
    };

    /**
     * 播放完成监听
     */
    private IMediaPlayer.OnCompletionListener onCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            setPlayState(STATE_PLAYBACK_COMPLETED);
        }
    };

    /**
     * 播放信息（播放器正在缓冲and缓冲完成）
     */
    private IMediaPlayer.OnInfoListener onInfoListener = (iMediaPlayer, what, extra) -> {
        // Other info codes are ignored. Audio rendering start reports PLAYING, just as start()
        // does.
        switch (what) {//缓冲信息
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                setPlayState(STATE_BUFFERING);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                setPlayState(STATE_BUFFERED);
                break;
            //播放器开始渲染音频
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                setPlayState(STATE_PLAYING);
                break;
        }
        return true;
    };

    /**
     * 缓冲进度监听器
     */
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
            // Only stored here; it is read by getBufferedPosition.
            mBufferedPercent = percent;
        }
    };

    /**
     * 播放器准备监听
     */
    private IMediaPlayer.OnPreparedListener onPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            // getState reports PREPARED as buffering, so the session shows buffering until
            // rendering or start() reports PLAYING.
            setPlayState(STATE_PREPARED);
        }
    };

    /**
     * 记录播放日志
     */
    private void requestLessonStudy(int lid, int cid) {
        // Fire-and-forget: both handlers are empty, so the response and any error are dropped.
        // This request uses ALKUtils' error handler, while the signed-file request builds its own.
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager();
        repositoryManager
                .obtainRetrofitService(CourseService.class)
                .getLessonStudy(lid, cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ALKUtils.getRxErrorHandler(mContext)) {
                    @Override
                    public void onNext(BaseResponse value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Builds a new RxErrorHandler on each call, with ResponseErrorListenerImpl handling response
     * errors.
     */
    private RxErrorHandler getRxErrorHandler(Context context) {
        return RxErrorHandler
                .builder()
                .with(context)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
    }
}
