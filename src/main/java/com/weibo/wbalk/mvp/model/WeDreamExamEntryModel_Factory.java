/*
 * Lets Dagger create WeDreamExamEntryModel from an IRepositoryManager: the factory stores only the
 * provider, get() resolves it, and the two static methods expose the same construction directly.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeDreamExamEntryModel_Factory implements Factory<WeDreamExamEntryModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public WeDreamExamEntryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public WeDreamExamEntryModel get() {
        // No instance is remembered here, so every get() builds a new WeDreamExamEntryModel.
        return newInstance(repositoryManagerProvider.get());
    }

    public static WeDreamExamEntryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new WeDreamExamEntryModel_Factory(repositoryManagerProvider);
    }

    public static WeDreamExamEntryModel newInstance(IRepositoryManager repositoryManager) {
        return new WeDreamExamEntryModel(repositoryManager);
    }
}
