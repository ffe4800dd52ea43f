/*
 * Process-wide access point to local storage. One lazily created instance forwards every
 * DataBaseSource call to whatever implementation was handed to init, so callers depend on the
 * interface and not on the storage engine. init must run before any other method; until then the
 * delegate is null and each forwarding call throws NullPointerException.
 */
package com.weibo.wbalk.mvp.model.api;

import com.weibo.wbalk.mvp.model.entity.DownloadTaskEntity;
import com.weibo.wbalk.mvp.model.entity.Industry;
import com.weibo.wbalk.mvp.model.entity.SearchHistory;

import java.util.List;

public class LocalDataSourceManager implements LocalDataSource.DataBaseSource {

    /**
     * Delegate set by init. Every overridden method forwards to it unchanged, so results, null
     * returns and exceptions are those of the delegate.
     */
    private LocalDataSource.DataBaseSource mDataBaseSource;

    /**
     * Private so that the only instance is the one held by SingletonHolder.
     */
    private LocalDataSourceManager() {

    }

    /**
     * Replaces the delegate each time it is called, so later calls go to the newest source.
     */
    public void init(LocalDataSource.DataBaseSource source) {

        mDataBaseSource = source;

    }

    @Override
    public void insertIndustry(List<Industry> data) {

        mDataBaseSource.insertIndustry(data);

    }

    @Override
    public void insertSearchHistory(String hotkey) {

        mDataBaseSource.insertSearchHistory(hotkey);

    }

    @Override
    public List<Industry> queryIndustry(String industry) {

        return mDataBaseSource.queryIndustry(industry);

    }

    @Override
    public List<Industry> queryAllIndustry() {

        return mDataBaseSource.queryAllIndustry();

    }

    @Override
    public Industry queryIndustry(int industryId) {

        return mDataBaseSource.queryIndustry(industryId);

    }

    @Override
    public List<SearchHistory> queryAllSearchHistory() {

        return mDataBaseSource.queryAllSearchHistory();

    }

    @Override
    public void updateIndustry(int id, boolean selected) {

        mDataBaseSource.updateIndustry(id, selected);

    }

    @Override
    public void unselectedAllIndustries() {

        mDataBaseSource.unselectedAllIndustries();

    }

    @Override
    public void removeAllSearchHistory() {

        mDataBaseSource.removeAllSearchHistory();

    }

    @Override
    public List<Industry> getSelectedList() {
        return mDataBaseSource.getSelectedList();
    }

    @Override
    public void insertDownloadTask(DownloadTaskEntity task) {

        mDataBaseSource.insertDownloadTask(task);

    }

    @Override
    public List<DownloadTaskEntity> getDownloadTasks() {
        return mDataBaseSource.getDownloadTasks();
    }

    @Override
    public DownloadTaskEntity getSingleDownloadTask(String uri) {
        return mDataBaseSource.getSingleDownloadTask(uri);
    }

    @Override
    public void removeDownloadTask() {
        mDataBaseSource.removeDownloadTask();
    }

    @Override
    public void removeDownloadTask(DownloadTaskEntity task) {
        mDataBaseSource.removeDownloadTask(task);
    }

    public static LocalDataSourceManager getInstance() {

        return SingletonHolder.INSTANCE;

    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first call to getInstance, and class
     * initialization makes that thread-safe without explicit locking.
     */
    private static class SingletonHolder {

        private static final LocalDataSourceManager INSTANCE = new LocalDataSourceManager();

    }

}
