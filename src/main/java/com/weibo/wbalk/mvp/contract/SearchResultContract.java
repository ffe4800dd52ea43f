/*
 * Declares a search page contract. Its model reads and inserts search history synchronously with
 * no Observable, and its view shows history and hot keys.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.SearchHistory;

import java.util.List;

public interface SearchResultContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showSearchHistory(List<SearchHistory> historyList);

        void showHotkey();

        Activity getActivity();
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {
        List<SearchHistory> getSearchHistory();

        void insertSearchHistory(String key);
    }
}
