package com.weibo.wbalk.widget.audioplayer.manager;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.weibo.wbalk.app.AlkApplication;
import com.weibo.wbalk.widget.audioplayer.model.MusicProvider;
import com.weibo.wbalk.widget.audioplayer.model.SongInfo;
import com.weibo.wbalk.widget.audioplayer.player.IJKPlayback;
import com.weibo.wbalk.widget.audioplayer.player.Playback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's audio player: a list of tracks played one at a time through IJKPlayback.
 * <p>
 * Commands (play, pause, stop, release, new list) are queued to the main thread and carried out
 * in order after the caller returns, as media session commands are, so a state read right after
 * a command still shows the state before it. Listeners hear of the result.
 * <p>
 * At the end of a track the repeat mode (PlaybackStateCompat.REPEAT_MODE_*) decides what follows:
 * NONE plays the next track until the list ends, ONE plays the same track again, ALL plays the
 * next track and goes back to the first after the last.
 */
public class MusicManager implements Playback.Callback {

    private static MusicManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnPlayerEventListener> mListeners = new CopyOnWriteArrayList<>();
    private final MusicProvider mProvider = new MusicProvider();
    private Playback mPlayback;
    private int mIndex = -1;
    private int mRepeatMode = PlaybackStateCompat.REPEAT_MODE_NONE;
    private int mState = PlaybackStateCompat.STATE_NONE;

    public static synchronized MusicManager getInstance() {
        if (sInstance == null) {
            sInstance = new MusicManager();
        }
        return sInstance;
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    /**
     * Replaces the list and plays the track at index.
     */
    public void playMusic(List<SongInfo> songs, int index) {
        List<SongInfo> list = songs == null ? new ArrayList<>() : new ArrayList<>(songs);
        mHandler.post(() -> {
            mProvider.setSongs(list);
            playAt(index);
        });
    }

    /**
     * Plays one track as the whole list; null does nothing.
     */
    public void playMusicByInfo(SongInfo songInfo) {
        if (songInfo != null) {
            List<SongInfo> list = new ArrayList<>();
            list.add(songInfo);
            playMusic(list, 0);
        }
    }

    /**
     * Resumes the paused track, or plays the current track again once it has stopped.
     */
    public void playMusic() {
        mHandler.post(this::resume);
    }

    public void pauseMusic() {
        mHandler.post(this::pause);
    }

    public void doPauseResume() {
        mHandler.post(() -> {
            if (mState == PlaybackStateCompat.STATE_PLAYING) {
                pause();
            } else {
                resume();
            }
        });
    }

    /**
     * Stops and frees the player; the list is kept.
     */
    public void stopMusic() {
        mHandler.post(() -> {
            if (mPlayback != null) {
                mPlayback.stop(true);
            }
            for (OnPlayerEventListener listener : mListeners) {
                listener.onPlayerStop();
            }
        });
    }

    /**
     * Stops the player and forgets the list.
     */
    public void onRelease() {
        mHandler.post(() -> {
            if (mPlayback != null) {
                mPlayback.stop(true);
            }
            mProvider.setSongs(null);
            mIndex = -1;
            setState(PlaybackStateCompat.STATE_NONE);
            for (OnPlayerEventListener listener : mListeners) {
                listener.onPlayerRelease();
            }
        });
    }

    public int getRepeatMode() {
        return mRepeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        mRepeatMode = repeatMode;
        MediaSessionConnection.getInstance().setRepeatMode(repeatMode);
    }

    public boolean isPlaying() {
        return mState == PlaybackStateCompat.STATE_PLAYING;
    }

    /**
     * Whether the player is idle: no track, or the track stopped, ended or failed, so there is
     * nothing to pause or resume.
     */
    public boolean isIdle() {
        return getNowPlayingSongInfo() == null
                || mState == PlaybackStateCompat.STATE_NONE
                || mState == PlaybackStateCompat.STATE_STOPPED
                || mState == PlaybackStateCompat.STATE_ERROR;
    }

    /**
     * The current track, or null.
     */
    public SongInfo getNowPlayingSongInfo() {
        List<SongInfo> songs = mProvider.getSongs();
        return mIndex >= 0 && mIndex < songs.size() ? songs.get(mIndex) : null;
    }

    /**
     * The current track's position in the list, or -1.
     */
    public int getNowPlayingIndex() {
        return mIndex;
    }

    private Playback playback() {
        if (mPlayback == null) {
            mPlayback = new IJKPlayback(AlkApplication.getInstance(), mProvider);
            mPlayback.setCallback(this);
        }
        return mPlayback;
    }

    private void playAt(int index) {
        List<SongInfo> songs = mProvider.getSongs();
        if (index < 0 || index >= songs.size()) {
            return;
        }
        if (!MediaSessionConnection.getInstance().isConnected()) {
            MediaSessionConnection.getInstance().connect();
        }
        mIndex = index;
        SongInfo song = songs.get(index);
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId(song.getSongId())
                .setTitle(song.getSongName())
                .setSubtitle(song.getArtist())
                .build();
        MediaSessionConnection.getInstance().setMetadata(mProvider.getMusic(song.getSongId()));
        for (OnPlayerEventListener listener : mListeners) {
            listener.onMusicSwitch(song);
        }
        playback().play(new MediaSessionCompat.QueueItem(description, index), true);
    }

    private void resume() {
        if (mState == PlaybackStateCompat.STATE_PAUSED && mPlayback != null) {
            mPlayback.start();
        } else if (isIdle()) {
            playAt(mIndex);
        }
    }

    private void pause() {
        if (mPlayback != null && mPlayback.isPlaying()) {
            mPlayback.pause();
        }
    }

    private void setState(int state) {
        mState = state;
        MediaSessionConnection.getInstance().setPlaybackState(state,
                mPlayback == null ? 0 : mPlayback.getCurrentStreamPosition());
    }

    @Override
    public void onPlaybackStatusChanged(int state) {
        setState(state);
        for (OnPlayerEventListener listener : mListeners) {
            if (state == PlaybackStateCompat.STATE_PLAYING) {
                listener.onPlayerStart();
            } else if (state == PlaybackStateCompat.STATE_PAUSED) {
                listener.onPlayerPause();
            } else if (state == PlaybackStateCompat.STATE_BUFFERING) {
                listener.onBuffering();
            }
        }
    }

    @Override
    public void onCompletion() {
        setState(PlaybackStateCompat.STATE_STOPPED);
        SongInfo finished = getNowPlayingSongInfo();
        for (OnPlayerEventListener listener : mListeners) {
            listener.onPlayCompletion(finished);
        }
        int size = mProvider.getSongs().size();
        if (mRepeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
            playAt(mIndex);
        } else if (mRepeatMode == PlaybackStateCompat.REPEAT_MODE_ALL && size > 0) {
            playAt((mIndex + 1) % size);
        } else if (mIndex + 1 < size) {
            playAt(mIndex + 1);
        }
    }

    @Override
    public void onError(String error) {
        setState(PlaybackStateCompat.STATE_ERROR);
        for (OnPlayerEventListener listener : mListeners) {
            listener.onError(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, error);
        }
    }
}
