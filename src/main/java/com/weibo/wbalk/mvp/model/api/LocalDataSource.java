/*
 * Declares the local storage operations, nested under DataBaseSource, for search history, download
 * tasks and industry records with their selected state.
 */
package com.weibo.wbalk.mvp.model.api;

import com.weibo.wbalk.mvp.model.entity.DownloadTaskEntity;
import com.weibo.wbalk.mvp.model.entity.Industry;
import com.weibo.wbalk.mvp.model.entity.SearchHistory;

import java.util.List;

public interface LocalDataSource {

    interface DataBaseSource {
        List<SearchHistory> queryAllSearchHistory();
        void insertSearchHistory(String keyword);
        void removeAllSearchHistory();
        void removeDownloadTask();
        void removeDownloadTask(DownloadTaskEntity downloadTaskEntity);
        void insertDownloadTask(DownloadTaskEntity downloadTaskEntity);
        List<DownloadTaskEntity> getDownloadTasks();
        DownloadTaskEntity getSingleDownloadTask(String id);
        List<Industry> queryAllIndustry();

        List<Industry> queryIndustry(String keyword);

        /**
         * Overloads queryIndustry: a keyword yields a list, while an id yields a single record.
         */
        Industry queryIndustry(int industryId);

        void insertIndustry(List<Industry> industries);

        void updateIndustry(int industryId, boolean selected);

        void unselectedAllIndustries();

        List<Industry> getSelectedList();
    }
}
