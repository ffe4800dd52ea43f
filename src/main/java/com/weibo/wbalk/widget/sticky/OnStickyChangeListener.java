package com.weibo.wbalk.widget.sticky;

/**
 * Tells the host whether a sticky head should be shown over the list.
 */
public interface OnStickyChangeListener {

    /**
     * A head at or above the first visible row exists; headPos is its adapter position.
     */
    void onScrollable(int headPos);

    /**
     * No head lies at or above the first visible row.
     */
    void onInVisible();
}
