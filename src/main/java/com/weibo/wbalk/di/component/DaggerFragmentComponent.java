/*
 * Injects one SearchResultCasePresenter into six search result fragment types: case, reference,
 * article, creative blog, creative pic and creative video. The builder takes a
 * SearchResultCaseContract.View and an AppComponent, and initialize() links a memoized model, the
 * fixed view and AppComponent's RxErrorHandler into a memoized presenter provider. Each public
 * inject overload delegates to a private method that sets only the fragment's presenter through
 * BaseFragment_MembersInjector. Because the presenter is memoized, every fragment injected by one
 * component instance receives the same presenter, tied to the single view given to the builder.
 * Separate presenters need separate components.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.SearchResultCaseContract;
import com.weibo.wbalk.mvp.model.SearchResultCaseModel;
import com.weibo.wbalk.mvp.model.SearchResultCaseModel_Factory;
import com.weibo.wbalk.mvp.presenter.SearchResultCasePresenter;
import com.weibo.wbalk.mvp.presenter.SearchResultCasePresenter_Factory;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultArticleFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCaseFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativeBlogFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativePicFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativeVideoFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultReferenceFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFragmentComponent implements FragmentComponent {
  // All five providers are written once in initialize and only read afterwards by the inject
  // methods.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SearchResultCaseModel> searchResultCaseModelProvider;

  private Provider<SearchResultCaseContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SearchResultCasePresenter> searchResultCasePresenterProvider;

  // Private, so the only route in is builder(), then view() and appComponent(), then build().
  private DaggerFragmentComponent(AppComponent appComponentParam,
      SearchResultCaseContract.View viewParam) {

    initialize(appComponentParam, viewParam);

  }

  public static FragmentComponent.Builder builder() {
    return new DaggerFragmentComponent.Builder();
  }

  private void initialize(final AppComponent appComponentParam,
      final SearchResultCaseContract.View viewParam) {

    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);

    // The model is built once per component, on first use. Until then AppComponent is not asked
    // for the repository manager.
    this.searchResultCaseModelProvider = DoubleCheck.provider(SearchResultCaseModel_Factory.create(repositoryManagerProvider));

    // Every fragment type injected here gets a presenter wired to this one view object, whichever
    // fragment is being injected.
    this.viewProvider = InstanceFactory.create(viewParam);

    // A plain pass-through to AppComponent with no caching. Memoization happens one level up, in
    // the presenter provider.
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(appComponentParam);

    // Depends on the three providers above, which must already be assigned because the factory
    // stores their references. The raw cast on the model provider drops its type argument.
    this.searchResultCasePresenterProvider = DoubleCheck.provider(SearchResultCasePresenter_Factory.create((Provider) searchResultCaseModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  // The six inject overloads differ only in parameter type. Java picks the overload from the
  // fragment's static type, and each one ends in the same presenter assignment.
  @Override
  public void inject(SearchResultCaseFragment searchResultCaseFragment) {
    injectSearchResultCaseFragment(searchResultCaseFragment);
  }

  @Override
  public void inject(SearchResultReferenceFragment searchResultReferenceFragment) {
    injectSearchResultReferenceFragment(searchResultReferenceFragment);
  }

  @Override
  public void inject(SearchResultArticleFragment searchResultArticleFragment) {
    injectSearchResultArticleFragment(searchResultArticleFragment);
  }

  @Override
  public void inject(SearchResultCreativeBlogFragment searchResultCreativeBlogFragment) {
    injectSearchResultCreativeBlogFragment(searchResultCreativeBlogFragment);
  }

  @Override
  public void inject(SearchResultCreativePicFragment searchResultCreativePicFragment) {
    injectSearchResultCreativePicFragment(searchResultCreativePicFragment);
  }

  @Override
  public void inject(SearchResultCreativeVideoFragment searchResultCreativeVideoFragment) {
    injectSearchResultCreativeVideoFragment(searchResultCreativeVideoFragment);
  }

  private SearchResultCaseFragment injectSearchResultCaseFragment(
      SearchResultCaseFragment instance) {
    // Returns the memoized presenter. On the first call across any of the six fragment types it is
    // created, along with its model.
    BaseFragment_MembersInjector.injectMPresenter(instance, searchResultCasePresenterProvider.get());
    return instance;
  }

  private SearchResultReferenceFragment injectSearchResultReferenceFragment(
      SearchResultReferenceFragment instance) {
    // Same presenter as the case fragment gets, so state the presenter holds is visible to both
    // fragments when one component injects both.
    BaseFragment_MembersInjector.injectMPresenter(instance, searchResultCasePresenterProvider.get());
    return instance;
  }

  private SearchResultArticleFragment injectSearchResultArticleFragment(
      SearchResultArticleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, searchResultCasePresenterProvider.get());
    return instance;
  }

  private SearchResultCreativeBlogFragment injectSearchResultCreativeBlogFragment(
      SearchResultCreativeBlogFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, searchResultCasePresenterProvider.get());
    return instance;
  }

  private SearchResultCreativePicFragment injectSearchResultCreativePicFragment(
      SearchResultCreativePicFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, searchResultCasePresenterProvider.get());
    return instance;
  }

  private SearchResultCreativeVideoFragment injectSearchResultCreativeVideoFragment(
      SearchResultCreativeVideoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, searchResultCasePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements FragmentComponent.Builder {
    private SearchResultCaseContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SearchResultCaseContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Enforces both builder inputs. The setters already throw NullPointerException on null, and
      // these checks throw IllegalStateException when a setter was skipped.
      Preconditions.checkBuilderRequirement(view, SearchResultCaseContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // No module is created because every binding comes from factories, the view or AppComponent.
      return new DaggerFragmentComponent(appComponent, view);
    }
  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Called lazily from the model factory. A null repository manager fails here with a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Called each time the presenter factory needs the handler, which happens once per component
      // because the presenter is memoized.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
