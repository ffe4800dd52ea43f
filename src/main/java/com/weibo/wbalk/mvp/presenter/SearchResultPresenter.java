/*
 * Passes search history between the model and the view without RxJava: getSearchHistory reads the
 * model's list synchronously on the caller's thread and shows it, and insertSearchHistory hands a
 * query to the model.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.weibo.wbalk.mvp.contract.SearchResultContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SearchResultPresenter extends BasePresenter<SearchResultContract.Model, SearchResultContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public SearchResultPresenter(SearchResultContract.Model model, SearchResultContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取搜索历史
     */
    public void getSearchHistory() {
        mRootView.showSearchHistory(mModel.getSearchHistory());
    }

    public void insertSearchHistory(String query) {
        mModel.insertSearchHistory(query);
    }
}
