/*
 * Builds WeDreamCourseDetailModel for Dagger. An instance keeps an IRepositoryManager provider and
 * resolves it in get(), while create() and newInstance() give static access to the factory and to
 * the constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamCourseDetailModel_Factory implements Factory<WeDreamCourseDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public WeDreamCourseDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public WeDreamCourseDetailModel get() {
        // A new model is constructed every time; this class holds no reference to the models it
        // has made.
        return newInstance(repositoryManagerProvider.get());
    }

    public static WeDreamCourseDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new WeDreamCourseDetailModel_Factory(repositoryManagerProvider);
    }

    public static WeDreamCourseDetailModel newInstance(IRepositoryManager repositoryManager) {
        return new WeDreamCourseDetailModel(repositoryManager);
    }
}
