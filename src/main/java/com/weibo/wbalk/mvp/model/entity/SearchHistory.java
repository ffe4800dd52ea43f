/*
 * Stores one search term as a Realm object. word is the primary key, so a Realm holds at most one
 * entry per word. Both constructors inject the object context when the instance is a Realm proxy,
 * and the getter goes through realmGet$word so a managed proxy reads from the database.
 */
package com.weibo.wbalk.mvp.model.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_weibo_wbalk_mvp_model_entity_SearchHistoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SearchHistory extends RealmObject
        implements com_weibo_wbalk_mvp_model_entity_SearchHistoryRealmProxyInterface {

    @PrimaryKey
    String word;

    public SearchHistory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets the word through realmSet$word after the context is injected; there is no public
     * setter, so the word is fixed at construction.
     */
    public SearchHistory(String word) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$word(word);
    }

    public String getWord() {
        return realmGet$word();
    }

    @Override
    public String realmGet$word() {
        return word;
    }

    @Override
    public void realmSet$word(String word) {
        this.word = word;
    }
}
