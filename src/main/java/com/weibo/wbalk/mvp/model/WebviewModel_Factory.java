/*
 * Builds WebviewModel instances on request: get reads an IRepositoryManager from the stored
 * provider and passes it to newInstance, which calls the model's injected constructor.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebviewModel_Factory implements Factory<WebviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WebviewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WebviewModel get() {
    // This method itself keeps no instance; each call constructs a new WebviewModel.
    return newInstance(repositoryManagerProvider.get());
  }

  public static WebviewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WebviewModel_Factory(repositoryManagerProvider);
  }

  public static WebviewModel newInstance(IRepositoryManager repositoryManager) {
    return new WebviewModel(repositoryManager);
  }
}
