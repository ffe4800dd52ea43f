/*
 * Lets Dagger build ReferenceImageListModel: an instance holds a Provider of IRepositoryManager
 * for get(), and the static create and newInstance pair offers the same wiring without an existing
 * factory.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferenceImageListModel_Factory implements Factory<ReferenceImageListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public ReferenceImageListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public ReferenceImageListModel get() {
        // Each get() asks the provider again and returns a fresh model, so no instance is cached
        // at this level.
        return newInstance(repositoryManagerProvider.get());
    }

    public static ReferenceImageListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ReferenceImageListModel_Factory(repositoryManagerProvider);
    }

    public static ReferenceImageListModel newInstance(IRepositoryManager repositoryManager) {
        return new ReferenceImageListModel(repositoryManager);
    }
}
