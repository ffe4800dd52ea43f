/*
 * Callback contract for media player events: preparation, errors, completion, info codes and video
 * size changes.
 */
package com.weibo.wbalk.widget.videoplayer.listener;

/**
 * @ Description: 播放器回调监听器
 */

public interface PlayerEventListener {

    void onPrepared();

    void onError();

    void onCompletion();

    void onInfo(int what, int extra);

    void onVideoSizeChanged(int width, int height);
}
