/*
 * Stores an industry entry as a Realm model that is also Serializable, with id as the primary key.
 * Each public getter and setter goes through the matching realmGet$ or realmSet$ method instead of
 * touching the field. A Realm-managed proxy overrides those methods and reads and writes the
 * database, while an unmanaged instance uses its own fields.
 */
package com.weibo.wbalk.mvp.model.entity;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_weibo_wbalk_mvp_model_entity_IndustryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

@RealmClass
public class Industry implements Serializable, RealmModel, com_weibo_wbalk_mvp_model_entity_IndustryRealmProxyInterface {
    @PrimaryKey
    private int id;

    private String name;

    private String icon;

    private int level;

    private boolean selected;

    /**
     * A Realm proxy gets its object context injected first; only then is selected set through the
     * accessor, so every new instance starts deselected.
     */
    public Industry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$selected(false);
    }

    public int getLevel() {
        return realmGet$level();
    }

    /**
     * Unlike the other setters it returns nothing, so it cannot sit in the middle of a chain.
     */
    public void setLevel(int level) {
        realmSet$level(level);
    }

    /**
     * Named getSelected rather than isSelected; like the other getters it reads through the Realm
     * accessor.
     */
    public boolean getSelected() {
        return realmGet$selected();
    }

    public Industry setSelected(boolean selected) {
        realmSet$selected(selected);
        return this;
    }

    public int getId() {
        return realmGet$id();
    }

    public Industry setId(int id) {
        realmSet$id(id);
        return this;
    }

    public String getName() {
        return realmGet$name();
    }

    public Industry setName(String name) {
        realmSet$name(name);
        return this;
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public Industry setIcon(String icon) {
        realmSet$icon(icon);
        return this;
    }

    /**
     * These overrides are the plain field backing used while the object is not managed by Realm.
     */
    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public boolean realmGet$selected() {
        return selected;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$selected(boolean selected) {
        this.selected = selected;
    }
}
