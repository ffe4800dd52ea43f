/*
 * Activity-scoped model for the offline cache screen. It declares no data methods and only hands
 * the repository manager to BaseModel.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.OfflineCacheContract;

import javax.inject.Inject;

/**
 * OfflineCacheActivity Model 实现层
 */
@ActivityScope
public class OfflineCacheModel extends BaseModel implements OfflineCacheContract.Model {

    /**
     * Dagger builds this through the injected constructor, keeping one instance per activity
     * scope.
     */
    @Inject
    public OfflineCacheModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
