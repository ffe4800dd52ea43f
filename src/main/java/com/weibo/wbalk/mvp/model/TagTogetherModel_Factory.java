/*
 * Dagger factory for TagTogetherModel: get() resolves the stored IRepositoryManager provider and
 * delegates construction to newInstance, and create() only wraps a provider.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagTogetherModel_Factory implements Factory<TagTogetherModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public TagTogetherModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public TagTogetherModel get() {
        // A new model is built on each call, since the factory keeps no instance.
        return newInstance(repositoryManagerProvider.get());
    }

    public static TagTogetherModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new TagTogetherModel_Factory(repositoryManagerProvider);
    }

    public static TagTogetherModel newInstance(IRepositoryManager repositoryManager) {
        return new TagTogetherModel(repositoryManager);
    }
}
