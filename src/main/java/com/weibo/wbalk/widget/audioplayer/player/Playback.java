/*
 * Defines what MusicManager drives: playing a queue item, pausing, starting, stopping, seeking,
 * and reading state, position and volume. The implementation reports back through Callback, which
 * MusicManager registers once and turns into session state and listener events.
 */
package com.weibo.wbalk.widget.audioplayer.player;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * A player of one track at a time, reporting its state as android.media.session.PlaybackState
 * values through its callback.
 */
public interface Playback {

    void setState(int state);

    void start();

    void stop(boolean notifyListeners);

    int getState();

    boolean isConnected();

    boolean isPlaying();

    long getCurrentStreamPosition();

    long getBufferedPosition();

    void play(MediaSessionCompat.QueueItem item, boolean autoplay);

    void pause();

    void seekTo(long position);

    void setCallback(Callback callback);

    void setCurrentMediaId(String mediaId);

    String getCurrentMediaId();

    void updateLastKnownStreamPosition();

    float getVolume();

    void setVolume(float audioVolume);

    long getDuration();

    interface Callback {

        void onCompletion();

        void onPlaybackStatusChanged(int state);

        void onError(String error);
    }
}
