package com.weibo.wbalk.widget.banner;

/**
 * Hands the banner the holder for the next page it builds.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
