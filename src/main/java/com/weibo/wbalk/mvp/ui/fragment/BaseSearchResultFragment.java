package com.weibo.wbalk.mvp.ui.fragment;

/**
 * Contract for fragments that run a search for a keyword with a tag.
 */
public interface BaseSearchResultFragment {

    /**
     * @param key 搜索关键字
     * @param tag 获取数据的tag
     */
    void search(String key, String tag);
}
