/*
 * Builds MyFavoriteAndPraiseReferencePresenter for Dagger. The model and view go to the
 * constructor, and then the adapter and reference list are set on fields through the members
 * injector. Each get call asks every provider again, so whether two presenters share an adapter or
 * list depends on how those providers are scoped.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseReferenceContract;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.ui.adapter.CaseReferenceAdapter;
import dagger.internal.Factory;
import java.util.List;
import javax.inject.Provider;

public final class MyFavoriteAndPraiseReferencePresenter_Factory implements Factory<MyFavoriteAndPraiseReferencePresenter> {
  private final Provider<MyFavoriteAndPraiseReferenceContract.Model> modelProvider;

  private final Provider<MyFavoriteAndPraiseReferenceContract.View> viewProvider;

  private final Provider<CaseReferenceAdapter> referenceAdapterProvider;

  private final Provider<List<CaseReference>> referenceListProvider;

  public MyFavoriteAndPraiseReferencePresenter_Factory(
      Provider<MyFavoriteAndPraiseReferenceContract.Model> modelProvider,
      Provider<MyFavoriteAndPraiseReferenceContract.View> viewProvider,
      Provider<CaseReferenceAdapter> referenceAdapterProvider,
      Provider<List<CaseReference>> referenceListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.referenceAdapterProvider = referenceAdapterProvider;
    this.referenceListProvider = referenceListProvider;
  }

  @Override
  public MyFavoriteAndPraiseReferencePresenter get() {
    // Constructor arguments come first, because fields can only be set once the instance exists;
    // the constructor itself sees the adapter and list still null.
    MyFavoriteAndPraiseReferencePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These static setters write the fields directly, so the presenter's fields must stay
    // non-private and in this package.
    MyFavoriteAndPraiseReferencePresenter_MembersInjector.injectReferenceAdapter(instance, referenceAdapterProvider.get());
    MyFavoriteAndPraiseReferencePresenter_MembersInjector.injectReferenceList(instance, referenceListProvider.get());
    return instance;
  }

  public static MyFavoriteAndPraiseReferencePresenter_Factory create(
      Provider<MyFavoriteAndPraiseReferenceContract.Model> modelProvider,
      Provider<MyFavoriteAndPraiseReferenceContract.View> viewProvider,
      Provider<CaseReferenceAdapter> referenceAdapterProvider,
      Provider<List<CaseReference>> referenceListProvider) {
    // create only stores the providers; nothing is built until get is called.
    return new MyFavoriteAndPraiseReferencePresenter_Factory(modelProvider, viewProvider, referenceAdapterProvider, referenceListProvider);
  }

  public static MyFavoriteAndPraiseReferencePresenter newInstance(MyFavoriteAndPraiseReferenceContract.Model model, MyFavoriteAndPraiseReferenceContract.View view) {
    // A presenter made by this method alone has its adapter and list unset until someone injects
    // them.
    return new MyFavoriteAndPraiseReferencePresenter(model, view);
  }
}
