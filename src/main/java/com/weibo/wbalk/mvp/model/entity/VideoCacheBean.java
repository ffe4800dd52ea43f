/*
 * Stores one cached video's record as a Realm object identified by key, with playback position,
 * play count, cache file path and file size. Every public getter and setter goes through the
 * realmGet$ and realmSet$ accessors instead of the fields. A Realm proxy subclass that overrides
 * those accessors can therefore read and write the database row, while on a plain instance they
 * simply use the fields below.
 */
package com.weibo.wbalk.mvp.model.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weibo_wbalk_mvp_model_entity_VideoCacheBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class VideoCacheBean extends RealmObject
        implements com_weibo_wbalk_mvp_model_entity_VideoCacheBeanRealmProxyInterface {
    /**
     * Realm treats key as the primary key, so each stored row must have a distinct key.
     */
    @PrimaryKey
    private String key;
    private long   playTime;//播放到哪
    private int    playCount;//播放次数
    private String videoPath;//缓存文件路径
    private long fileSize;//缓存文件大小

    /**
     * Realm needs a public no-argument constructor; when this runs for a proxy instance, the call
     * attaches the object to its Realm context before any accessor is used.
     */
    public VideoCacheBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public long getPlayTime() {
        return realmGet$playTime();
    }

    public void setPlayTime(long playTime) {
        realmSet$playTime(playTime);
    }

    public int getPlayCount() {
        return realmGet$playCount();
    }

    public void setPlayCount(int playCount) {
        realmSet$playCount(playCount);
    }

    public String getVideoPath() {
        return realmGet$videoPath();
    }

    public void setVideoPath(String videoPath) {
        realmSet$videoPath(videoPath);
    }

    public long getFileSize() {
        return realmGet$fileSize();
    }

    public void setFileSize(long fileSize) {
        realmSet$fileSize(fileSize);
    }

    @Override
    public long realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public int realmGet$playCount() {
        return playCount;
    }

    @Override
    public long realmGet$playTime() {
        return playTime;
    }

    @Override
    public String realmGet$videoPath() {
        return videoPath;
    }

    @Override
    public void realmSet$fileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$playCount(int playCount) {
        this.playCount = playCount;
    }

    @Override
    public void realmSet$playTime(long playTime) {
        this.playTime = playTime;
    }

    @Override
    public void realmSet$videoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
