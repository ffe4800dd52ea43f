// Stands in for Realm's generated code (io.realm): the field accessors of the VideoCacheBean model.
package io.realm;

public interface com_weibo_wbalk_mvp_model_entity_VideoCacheBeanRealmProxyInterface {
    String realmGet$key();

    void realmSet$key(String value);

    long realmGet$playTime();

    void realmSet$playTime(long value);

    int realmGet$playCount();

    void realmSet$playCount(int value);

    String realmGet$videoPath();

    void realmSet$videoPath(String value);

    long realmGet$fileSize();

    void realmSet$fileSize(long value);
}
