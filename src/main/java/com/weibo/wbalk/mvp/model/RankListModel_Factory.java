/*
 * Dagger factory for RankListModel: get() resolves an IRepositoryManager from the stored provider
 * and passes it to newInstance, while create() only wraps a provider in a new factory.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankListModel_Factory implements Factory<RankListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public RankListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public RankListModel get() {
        // A new RankListModel is built on every call; the factory keeps no instance, so any reuse
        // has to come from whoever holds the result.
        return newInstance(repositoryManagerProvider.get());
    }

    public static RankListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new RankListModel_Factory(repositoryManagerProvider);
    }

    public static RankListModel newInstance(IRepositoryManager repositoryManager) {
        return new RankListModel(repositoryManager);
    }
}
