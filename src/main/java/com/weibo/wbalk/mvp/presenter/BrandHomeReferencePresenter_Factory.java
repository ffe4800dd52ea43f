/*
 * Builds a BrandHomeReferencePresenter for Dagger. get() first calls the constructor with the
 * model and view from their providers, then sets referenceList through the static
 * injectReferenceList in BrandHomeReferencePresenter_MembersInjector.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.BrandHomeReferenceContract;
import com.weibo.wbalk.mvp.model.entity.CaseReference;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class BrandHomeReferencePresenter_Factory implements Factory<BrandHomeReferencePresenter> {
  private final Provider<BrandHomeReferenceContract.Model> modelProvider;

  private final Provider<BrandHomeReferenceContract.View> rootViewProvider;

  /**
   * Held as a provider, so each get() asks for the list again instead of reusing one instance held
   * by the factory.
   */
  private final Provider<List<CaseReference>> referenceListProvider;

  public BrandHomeReferencePresenter_Factory(
      Provider<BrandHomeReferenceContract.Model> modelProvider,
      Provider<BrandHomeReferenceContract.View> rootViewProvider,
      Provider<List<CaseReference>> referenceListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.referenceListProvider = referenceListProvider;
  }

  @Override
  public BrandHomeReferencePresenter get() {
    // Construction comes before injection, so referenceList is still null while the presenter's
    // constructor runs.
    BrandHomeReferencePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    BrandHomeReferencePresenter_MembersInjector.injectReferenceList(instance, referenceListProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static BrandHomeReferencePresenter_Factory create(
      Provider<BrandHomeReferenceContract.Model> modelProvider,
      Provider<BrandHomeReferenceContract.View> rootViewProvider,
      Provider<List<CaseReference>> referenceListProvider) {
    return new BrandHomeReferencePresenter_Factory(modelProvider, rootViewProvider, referenceListProvider);
  }

  /**
   * Constructor-only path: referenceList stays null until it is injected, and requestCaseReference
   * dereferences it when a page arrives.
   */
  public static BrandHomeReferencePresenter newInstance(
      BrandHomeReferenceContract.Model model, BrandHomeReferenceContract.View rootView) {
    return new BrandHomeReferencePresenter(model, rootView);
  }
}
