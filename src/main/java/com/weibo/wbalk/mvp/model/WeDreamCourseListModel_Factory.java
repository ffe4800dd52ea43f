/*
 * Dagger factory for WeDreamCourseListModel: get() pulls an IRepositoryManager from the held
 * provider and passes it to the model's constructor through newInstance.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamCourseListModel_Factory implements Factory<WeDreamCourseListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public WeDreamCourseListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public WeDreamCourseListModel get() {
        // Each call resolves the provider afresh and returns a separate model, since the factory
        // keeps no instance.
        return newInstance(repositoryManagerProvider.get());
    }

    public static WeDreamCourseListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new WeDreamCourseListModel_Factory(repositoryManagerProvider);
    }

    public static WeDreamCourseListModel newInstance(IRepositoryManager repositoryManager) {
        return new WeDreamCourseListModel(repositoryManager);
    }
}
