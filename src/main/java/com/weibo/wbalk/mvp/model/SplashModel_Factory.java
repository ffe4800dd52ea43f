/*
 * Dagger factory for SplashModel: it keeps a Provider of IRepositoryManager, get() passes a
 * freshly resolved manager to newInstance, and create() only wraps the provider.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashModel_Factory implements Factory<SplashModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public SplashModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public SplashModel get() {
        // No caching happens here; each get() returns a new SplashModel.
        return newInstance(repositoryManagerProvider.get());
    }

    public static SplashModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SplashModel_Factory(repositoryManagerProvider);
    }

    public static SplashModel newInstance(IRepositoryManager repositoryManager) {
        return new SplashModel(repositoryManager);
    }
}
