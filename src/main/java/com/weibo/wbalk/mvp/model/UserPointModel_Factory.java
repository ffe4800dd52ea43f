/*
 * Dagger factory for UserPointModel: the only state is a Provider of IRepositoryManager, which
 * get() resolves before calling newInstance.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPointModel_Factory implements Factory<UserPointModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public UserPointModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public UserPointModel get() {
        // Returns a fresh UserPointModel per call; nothing is stored between calls, so reuse
        // depends on the caller.
        return newInstance(repositoryManagerProvider.get());
    }

    public static UserPointModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new UserPointModel_Factory(repositoryManagerProvider);
    }

    public static UserPointModel newInstance(IRepositoryManager repositoryManager) {
        return new UserPointModel(repositoryManager);
    }
}
