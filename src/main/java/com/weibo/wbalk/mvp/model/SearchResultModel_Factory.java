/*
 * Dagger factory for SearchResultModel, whose constructor takes an IRepositoryManager; the factory
 * keeps only a provider for that manager and hands its value to newInstance from get().
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultModel_Factory implements Factory<SearchResultModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public SearchResultModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public SearchResultModel get() {
        // The provider is queried on each get(), so every call yields a separate model instance.
        return newInstance(repositoryManagerProvider.get());
    }

    public static SearchResultModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SearchResultModel_Factory(repositoryManagerProvider);
    }

    public static SearchResultModel newInstance(IRepositoryManager repositoryManager) {
        return new SearchResultModel(repositoryManager);
    }
}
