/*
 * Reads and adds search history through the LocalDataSourceManager singleton rather than through a
 * network service.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.SearchResultContract;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.SearchHistory;

import java.util.List;

import javax.inject.Inject;

/**
 * Search history, kept in the local database.
 */
@ActivityScope
public class SearchResultModel extends BaseModel implements SearchResultContract.Model {

    @Inject
    public SearchResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public List<SearchHistory> getSearchHistory() {
        // Returns a plain List, not an Observable, so the lookup runs synchronously on the calling
        // thread.
        return LocalDataSourceManager.getInstance().queryAllSearchHistory();
    }

    @Override
    public void insertSearchHistory(String key) {
        // The key goes to the store as given; no trimming or duplicate check happens in this
        // method.
        LocalDataSourceManager.getInstance().insertSearchHistory(key);
    }
}
