/*
 * Dagger factory for SearchResultCaseModel: the stored IRepositoryManager provider feeds get(),
 * and the static create() and newInstance() let callers wire the factory or the model directly.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultCaseModel_Factory implements Factory<SearchResultCaseModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public SearchResultCaseModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public SearchResultCaseModel get() {
        // Resolves the provider on every call and returns a new model each time; no instance is
        // held here.
        return newInstance(repositoryManagerProvider.get());
    }

    public static SearchResultCaseModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SearchResultCaseModel_Factory(repositoryManagerProvider);
    }

    public static SearchResultCaseModel newInstance(IRepositoryManager repositoryManager) {
        return new SearchResultCaseModel(repositoryManager);
    }
}
