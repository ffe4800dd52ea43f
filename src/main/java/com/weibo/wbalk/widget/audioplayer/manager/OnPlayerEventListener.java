package com.weibo.wbalk.widget.audioplayer.manager;

import com.weibo.wbalk.widget.audioplayer.model.SongInfo;

/**
 * Events of the app's audio player, delivered on the main thread.
 */
public interface OnPlayerEventListener {

    /**
     * Another track of the list starts loading.
     */
    void onMusicSwitch(SongInfo music);

    void onPlayerStart();

    void onPlayerPause();

    void onPlayerStop();

    void onPlayCompletion(SongInfo music);

    void onBuffering();

    /**
     * The player let go of its list (MusicManager.onRelease).
     */
    void onPlayerRelease();

    void onError(int errorCode, String errorMsg);
}
