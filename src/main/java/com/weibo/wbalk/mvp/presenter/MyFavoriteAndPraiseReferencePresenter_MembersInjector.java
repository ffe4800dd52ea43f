/*
 * Sets the two injected fields of MyFavoriteAndPraiseReferencePresenter, the case reference
 * adapter and the reference list, on an instance that already exists. injectMembers pulls a fresh
 * value from each provider on every call. The static inject methods take ready values, and the
 * factory calls them right after construction.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.ui.adapter.CaseReferenceAdapter;
import dagger.MembersInjector;
import java.util.List;
import javax.inject.Provider;

public final class MyFavoriteAndPraiseReferencePresenter_MembersInjector implements MembersInjector<MyFavoriteAndPraiseReferencePresenter> {
  private final Provider<CaseReferenceAdapter> referenceAdapterProvider;

  private final Provider<List<CaseReference>> referenceListProvider;

  public MyFavoriteAndPraiseReferencePresenter_MembersInjector(Provider<CaseReferenceAdapter> referenceAdapterProvider, Provider<List<CaseReference>> referenceListProvider) {
    this.referenceAdapterProvider = referenceAdapterProvider;
    this.referenceListProvider = referenceListProvider;
  }

  public static MembersInjector<MyFavoriteAndPraiseReferencePresenter> create(Provider<CaseReferenceAdapter> referenceAdapterProvider, Provider<List<CaseReference>> referenceListProvider) {
    return new MyFavoriteAndPraiseReferencePresenter_MembersInjector(referenceAdapterProvider, referenceListProvider);
  }

  @Override
  public void injectMembers(MyFavoriteAndPraiseReferencePresenter instance) {
    // Neither setter reads the other field, so the order of these two calls has no effect on the
    // result.
    injectReferenceAdapter(instance, referenceAdapterProvider.get());
    injectReferenceList(instance, referenceListProvider.get());
  }

  public static void injectReferenceAdapter(MyFavoriteAndPraiseReferencePresenter instance, CaseReferenceAdapter referenceAdapter) {
    // This is a plain field assignment with no null check, so a second call replaces the earlier
    // value and a null is stored as is.
    instance.referenceAdapter = referenceAdapter;
  }

  public static void injectReferenceList(MyFavoriteAndPraiseReferencePresenter instance, List<CaseReference> referenceList) {
    instance.referenceList = referenceList;
  }
}
