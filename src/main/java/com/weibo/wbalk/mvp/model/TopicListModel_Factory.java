/*
 * Builds TopicListModel for Dagger by passing an IRepositoryManager to its constructor; the
 * instance path goes through the stored provider, and the static path takes the manager directly.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicListModel_Factory implements Factory<TopicListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public TopicListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public TopicListModel get() {
        // The provider is resolved again on each call, so repeated get() calls produce distinct
        // models.
        return newInstance(repositoryManagerProvider.get());
    }

    public static TopicListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new TopicListModel_Factory(repositoryManagerProvider);
    }

    public static TopicListModel newInstance(IRepositoryManager repositoryManager) {
        return new TopicListModel(repositoryManager);
    }
}
