/*
 * Fills a MyFavoriteAndPraiseReferenceFragment with its presenter, a CaseReferenceAdapter and a
 * list of CaseReference entries. The constructor or create() stores the three providers.
 * injectMembers then asks each provider for a value, passes the presenter to the base fragment's
 * injector, and writes the adapter and list through the static setters.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseReferencePresenter;
import com.weibo.wbalk.mvp.ui.adapter.CaseReferenceAdapter;
import dagger.MembersInjector;
import java.util.List;
import javax.inject.Provider;

public final class MyFavoriteAndPraiseReferenceFragment_MembersInjector implements MembersInjector<MyFavoriteAndPraiseReferenceFragment> {
  private final Provider<MyFavoriteAndPraiseReferencePresenter> mPresenterProvider;

  private final Provider<CaseReferenceAdapter> referenceAdapterProvider;

  private final Provider<List<CaseReference>> referenceListProvider;

  /**
   * Only stores the providers without calling them; no value is made until injectMembers runs.
   */
  public MyFavoriteAndPraiseReferenceFragment_MembersInjector(Provider<MyFavoriteAndPraiseReferencePresenter> mPresenterProvider, Provider<CaseReferenceAdapter> referenceAdapterProvider, Provider<List<CaseReference>> referenceListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.referenceAdapterProvider = referenceAdapterProvider;
    this.referenceListProvider = referenceListProvider;
  }

  public static MembersInjector<MyFavoriteAndPraiseReferenceFragment> create(Provider<MyFavoriteAndPraiseReferencePresenter> mPresenterProvider, Provider<CaseReferenceAdapter> referenceAdapterProvider, Provider<List<CaseReference>> referenceListProvider) {
    return new MyFavoriteAndPraiseReferenceFragment_MembersInjector(mPresenterProvider, referenceAdapterProvider, referenceListProvider);
  }

  @Override
  public void injectMembers(MyFavoriteAndPraiseReferenceFragment instance) {
    // Sets the presenter first, through BaseFragment's injector because the field is declared
    // there; the adapter and then the list follow.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectReferenceAdapter(instance, referenceAdapterProvider.get());
    injectReferenceList(instance, referenceListProvider.get());
  }

  /**
   * Static, so a component can set this one field on its own; the fragment's field must not be
   * private.
   */
  public static void injectReferenceAdapter(MyFavoriteAndPraiseReferenceFragment instance, CaseReferenceAdapter referenceAdapter) {
    instance.referenceAdapter = referenceAdapter;
  }

  public static void injectReferenceList(MyFavoriteAndPraiseReferenceFragment instance, List<CaseReference> referenceList) {
    instance.referenceList = referenceList;
  }
}
