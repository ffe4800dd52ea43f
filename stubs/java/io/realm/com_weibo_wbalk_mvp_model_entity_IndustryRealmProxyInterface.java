// Stands in for Realm's generated code (io.realm): the field accessors of the Industry model.
package io.realm;

public interface com_weibo_wbalk_mvp_model_entity_IndustryRealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$icon();

    void realmSet$icon(String value);

    int realmGet$level();

    void realmSet$level(int value);

    boolean realmGet$selected();

    void realmSet$selected(boolean value);
}
