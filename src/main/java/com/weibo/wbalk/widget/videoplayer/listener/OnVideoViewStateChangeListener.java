/*
 * Callback contract reporting player-level and playback-level state changes as integer codes.
 */
package com.weibo.wbalk.widget.videoplayer.listener;

public interface OnVideoViewStateChangeListener {

    // 播放器的各种状态 监听器
    void onPlayerStateChanged(int playerState);

    // 播放的各种状态 监听器
    void onPlayStateChanged(int playState);


}
