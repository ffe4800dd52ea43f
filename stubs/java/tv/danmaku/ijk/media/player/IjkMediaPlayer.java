// Stands in for ijkplayer (tv.danmaku.ijk.media.player): a device stand-in that takes a source and a surface, reports prepared on the main thread (then starts, unless "start-on-prepared" is 0) and keeps play state and position, but plays nothing.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPTION_CATEGORY_PLAYER = 4;

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, END }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;
    private Object dataSource;
    private long position;
    private boolean startOnPrepared = true;
    private float speed = 1f;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnNativeInvokeListener onNativeInvokeListener;
    private SurfaceHolder display;
    private Surface surface;

    /**
     * Only start-on-prepared is read here, and every other option is dropped, while ijkplayer
     * hands every option, of any category, to its native player.
     */
    public void setOption(int category, String name, long value) {
        if ("start-on-prepared".equals(name)) {
            startOnPrepared = value != 0;
        }
    }

    /**
     * The speed is only kept here, so it changes nothing, while ijkplayer applies it as the
     * playback rate.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setAudioStreamType(int streamType) {
    }

    /**
     * Ignored here, while ijkplayer sets the native player's volume.
     */
    public void setVolume(float left, float right) {
    }

    public void setDisplay(SurfaceHolder holder) {
        this.display = holder;
        this.surface = holder == null ? null : holder.getSurface();
    }

    public void setSurface(Surface surface) {
        this.display = null;
        this.surface = surface;
    }

    public void setDataSource(String path, Map<String, String> headers) throws IOException {
        setSource(path);
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        setSource(uri);
    }

    public void setDataSource(FileDescriptor fd) throws IOException {
        setSource(fd);
    }

    public void setDataSource(IMediaDataSource source) {
        setSource(source);
    }

    private void setSource(Object source) {
        if (state != State.IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        if (source == null) {
            throw new IllegalArgumentException("no data source");
        }
        dataSource = source;
        state = State.INITIALIZED;
    }

    public void prepareAsync() {
        if (state != State.INITIALIZED && state != State.STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = State.PREPARING;
        mainHandler.post(() -> {
            if (state != State.PREPARING) {
                return; // reset or released meanwhile
            }
            state = State.PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
            if (startOnPrepared && state == State.PREPARED) {
                start();
                if (onInfoListener != null) {
                    onInfoListener.onInfo(this, MEDIA_INFO_AUDIO_RENDERING_START, 0);
                }
            }
        });
    }

    public void start() {
        if (state == State.PREPARED || state == State.PAUSED || state == State.STARTED) {
            state = State.STARTED;
        }
    }

    public void pause() {
        if (state == State.STARTED) {
            state = State.PAUSED;
        }
    }

    public void stop() {
        if (state == State.PREPARED || state == State.STARTED || state == State.PAUSED) {
            state = State.STOPPED;
        }
    }

    public boolean isPlaying() {
        return state == State.STARTED;
    }

    public void seekTo(long msec) {
        if (state == State.PREPARED || state == State.STARTED || state == State.PAUSED) {
            position = Math.max(0, msec);
        }
    }

    /**
     * Here the position moves only by seekTo and reset, not while started, unlike ijkplayer's,
     * which follows playback.
     */
    public long getCurrentPosition() {
        return position;
    }

    /** Nothing is decoded, so the length of the media is not known: 0. */
    public long getDuration() {
        return 0;
    }

    public void reset() {
        mainHandler.removeCallbacksAndMessages(null);
        state = State.IDLE;
        dataSource = null;
        position = 0;
    }

    public void release() {
        reset();
        state = State.END;
        display = null;
        surface = null;
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onVideoSizeChangedListener = null;
        onNativeInvokeListener = null;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    /**
     * The completion, buffering and error listeners set below are kept but never called in this
     * stub, unlike ijkplayer, which reports the end of playback, buffering progress and failures
     * through them.
     */
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    /** Nothing is decoded, so no video size is ever reported. */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        onNativeInvokeListener = listener;
    }
}
