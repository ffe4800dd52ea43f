/*
 * Holds one MediaSessionCompat for the whole process, created lazily by connect. MusicManager
 * connects before its first track. It then pushes playback state, metadata and repeat mode through
 * the package-private setters, which do nothing until connect has run. The session's callback
 * sends play, pause and stop back to MusicManager, which queues them to the main thread.
 */
package com.weibo.wbalk.widget.audioplayer.manager;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.weibo.wbalk.app.AlkApplication;

/**
 * Connects the app's audio player to the system through a media session: the session shows what
 * plays and its state (lock screen, notification, Bluetooth), and the play, pause and stop
 * commands it receives (headset buttons, ...) go to MusicManager.
 */
public class MediaSessionConnection {

    private static MediaSessionConnection sInstance;

    private MediaSessionCompat mSession;

    public static synchronized MediaSessionConnection getInstance() {
        if (sInstance == null) {
            sInstance = new MediaSessionConnection();
        }
        return sInstance;
    }

    public boolean isConnected() {
        return mSession != null;
    }

    public void connect() {
        // Repeat calls return here, so the session and its callback are created only once.
        if (mSession != null) {
            return;
        }
        // Built on the application context, so the session is tied to no single screen.
        mSession = new MediaSessionCompat(AlkApplication.getInstance(), "ALKAudio");
        mSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                MusicManager.getInstance().playMusic();
            }

            @Override
            public void onPause() {
                MusicManager.getInstance().pauseMusic();
            }

            @Override
            public void onStop() {
                MusicManager.getInstance().stopMusic();
            }
        });
        // A session that is not active does not receive media button events.
        mSession.setActive(true);
    }

    /**
     * @param state a PlaybackStateCompat state
     */
    void setPlaybackState(int state, long position) {
        if (mSession != null) {
            // Every update advertises the same four actions at normal speed (1f), so controllers
            // keep offering play, pause and stop in any state.
            mSession.setPlaybackState(new PlaybackStateCompat.Builder()
                    .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                            | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP)
                    .setState(state, position, 1f)
                    .build());
        }
    }

    void setMetadata(MediaMetadataCompat metadata) {
        if (mSession != null) {
            mSession.setMetadata(metadata);
        }
    }

    void setRepeatMode(int repeatMode) {
        if (mSession != null) {
            mSession.setRepeatMode(repeatMode);
        }
    }
}
