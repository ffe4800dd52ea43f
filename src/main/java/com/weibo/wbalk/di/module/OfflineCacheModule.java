/*
 * Binds OfflineCacheModel as OfflineCacheContract.Model. It also supplies an OfflineCacheAdapter
 * built with the item_tasks_manager row layout and null as its second argument.
 */
package com.weibo.wbalk.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.contract.OfflineCacheContract;
import com.weibo.wbalk.mvp.model.OfflineCacheModel;
import com.weibo.wbalk.mvp.ui.adapter.OfflineCacheAdapter;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class OfflineCacheModule {

    @Binds
    abstract OfflineCacheContract.Model bindOfflineCacheModel(OfflineCacheModel model);

    /**
     * Activity scope keeps one adapter per activity-scoped component, shared by all injection
     * points there.
     */
    @ActivityScope
    @Provides
    static OfflineCacheAdapter provideAdapter() {
        return new OfflineCacheAdapter(R.layout.item_tasks_manager, null);
    }

}
