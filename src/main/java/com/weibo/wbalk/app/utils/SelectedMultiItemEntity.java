package com.weibo.wbalk.app.utils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A multi-type list item that carries its own selection flag, so an adapter can clear the previous
 * pick without knowing its concrete type.
 */
public interface SelectedMultiItemEntity extends MultiItemEntity {

    boolean isSelect();

    void setSelect(boolean selected);
}
