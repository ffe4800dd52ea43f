/*
 * Injects two different activities, the search screen and the search result screen, with the same
 * kind of presenter. That presenter is built from a repository-backed model, a single
 * `SearchResultContract.View` supplied at build time and the app's error handler. Model and
 * presenter are memoized per component. If one component instance injects both activities, both
 * receive the same presenter, bound to whichever view was passed to the builder.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.SearchResultContract;
import com.weibo.wbalk.mvp.model.SearchResultModel;
import com.weibo.wbalk.mvp.model.SearchResultModel_Factory;
import com.weibo.wbalk.mvp.presenter.SearchResultPresenter;
import com.weibo.wbalk.mvp.presenter.SearchResultPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.SearchActivity;
import com.weibo.wbalk.mvp.ui.activity.SearchResultActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSearchResultComponent implements SearchResultComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SearchResultModel> searchResultModelProvider;

  private Provider<SearchResultContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SearchResultPresenter> searchResultPresenterProvider;

  private DaggerSearchResultComponent(AppComponent appComponentParam, SearchResultContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static SearchResultComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers so the presenter's three inputs exist before the presenter provider captures
   * them; no object is made until the first `get`. The raw cast and suppression pass the concrete
   * model provider into the presenter factory.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponentParam, final SearchResultContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);
    this.searchResultModelProvider = DoubleCheck.provider(SearchResultModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    // One cached presenter per component, used by both injection methods below.
    this.searchResultPresenterProvider = DoubleCheck.provider(SearchResultPresenter_Factory.create((Provider) searchResultModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SearchResultActivity searchResultActivity) {
    injectSearchResultActivity(searchResultActivity);
  }

  /**
   * Second entry point: the search activity is injected from this same graph rather than from a
   * graph of its own.
   */
  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  /**
   * On the first call through either inject method, the presenter `get` builds the model and
   * presenter; later calls reuse them.
   */
  private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, searchResultPresenterProvider.get());
    return instance;
  }

  /**
   * Identical to the method above except for the target type, so both activities end up with the
   * same presenter instance from this component.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, searchResultPresenterProvider.get());
    return instance;
  }

  /**
   * Takes only one view, so every activity injected by a built component shares the presenter tied
   * to that view.
   */
  private static final class Builder implements SearchResultComponent.Builder {
    private SearchResultContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SearchResultContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SearchResultComponent build() {
      // Throws `IllegalStateException` if the view or app component was never supplied.
      Preconditions.checkBuilderRequirement(view, SearchResultContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchResultComponent(appComponent, view);
    }
  }

  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the error handler from the app component each time, failing with `NullPointerException`
   * and this message if it is null.
   */
  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
