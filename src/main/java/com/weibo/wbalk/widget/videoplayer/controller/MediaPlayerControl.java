package com.weibo.wbalk.widget.videoplayer.controller;

import com.weibo.wbalk.widget.videoplayer.entry.Setting;

import java.util.List;

/**
 * What a video controller drives: the player view it is set on.
 */
public interface MediaPlayerControl {

    void start();

    void pause();

    /**
     * Plays the current address again from the start, after an error or the end.
     */
    void retry();

    boolean isPlaying();

    /**
     * In milliseconds; 0 before the video is prepared.
     */
    long getDuration();

    long getCurrentPosition();

    void seekTo(long position);

    /**
     * 0 to 100.
     */
    int getBufferedPercentage();

    String getTitle();

    void setSpeed(float speed);

    /**
     * The definitions given with the video (their Setting.value is each one's address), or null.
     */
    List<Setting> getDefinitionData();

    /**
     * Plays the definition whose Setting.desc is definition.
     */
    void switchDefinition(String definition);

    /**
     * 0 fits the whole video in the view, 5 fills the view, cropping what is outside it.
     */
    void setScreenScale(int screenScale);

    boolean isFullScreen();

    void startFullScreen();

    void stopFullScreen();

    /**
     * Whether the video is taller than wide.
     */
    boolean isPortrait();

    /**
     * A locked player lets no touch reach its controller.
     */
    void setLock(boolean isLocked);
}
