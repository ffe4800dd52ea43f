// Stands in for Realm's generated code (io.realm): the field accessors of the SearchHistory model.
package io.realm;

public interface com_weibo_wbalk_mvp_model_entity_SearchHistoryRealmProxyInterface {
    String realmGet$word();

    void realmSet$word(String value);
}
