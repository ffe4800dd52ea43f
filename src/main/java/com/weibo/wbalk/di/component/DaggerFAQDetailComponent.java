/*
 * Resolves the presenter for the FAQ detail activity. A model backed by the app's repository
 * manager, the view and the app's error handler are combined into it. Building requires both the
 * view and the app component. `inject` is the single entry point and triggers lazy construction of
 * the model and presenter. Both are then cached in this component.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.FAQDetailContract;
import com.weibo.wbalk.mvp.model.FAQDetailModel;
import com.weibo.wbalk.mvp.model.FAQDetailModel_Factory;
import com.weibo.wbalk.mvp.presenter.FAQDetailPresenter;
import com.weibo.wbalk.mvp.presenter.FAQDetailPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.FAQDetailActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFAQDetailComponent implements FAQDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<FAQDetailModel> fAQDetailModelProvider;

  private Provider<FAQDetailContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<FAQDetailPresenter> fAQDetailPresenterProvider;

  private DaggerFAQDetailComponent(AppComponent appComponentParam, FAQDetailContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static FAQDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. It captures the app component inside two adapter providers and
   * chains the factories so the presenter depends on the model, view and error handler providers.
   * The raw cast and warning suppression bridge the model provider's generic type to what the
   * presenter factory takes.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponentParam, final FAQDetailContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);
    // Caching matters here because the presenter factory may ask for the model more than once; all
    // requests share one instance per component.
    this.fAQDetailModelProvider = DoubleCheck.provider(FAQDetailModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    // The first `get` builds and keeps the presenter; later injections through this component
    // receive it unchanged.
    this.fAQDetailPresenterProvider = DoubleCheck.provider(FAQDetailPresenter_Factory.create((Provider) fAQDetailModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(FAQDetailActivity fAQDetailActivity) {
    injectFAQDetailActivity(fAQDetailActivity);
  }

  /**
   * Returns the same activity it was given after its presenter field has been filled, so the chain
   * ends here.
   */
  private FAQDetailActivity injectFAQDetailActivity(FAQDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, fAQDetailPresenterProvider.get());
    return instance;
  }

  /**
   * The fields stay null until the matching setter is called; `build` rejects either one still
   * null.
   */
  private static final class Builder implements FAQDetailComponent.Builder {
    private FAQDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(FAQDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FAQDetailComponent build() {
      // Throws `IllegalStateException` if `view` or `appComponent` was never supplied.
      Preconditions.checkBuilderRequirement(view, FAQDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFAQDetailComponent(appComponent, view);
    }
  }

  /**
   * Adapts the app component's repository manager accessor to a `Provider`, rejecting a null
   * return with `NullPointerException`.
   */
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
