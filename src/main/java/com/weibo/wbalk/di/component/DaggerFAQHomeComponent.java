/*
 * Connects the FAQ home activity to its presenter through a small provider chain. The view and app
 * component enter through the builder. The app component's repository manager feeds a cached
 * model, and the model, view and error handler feed a cached presenter. `inject` fetches that
 * presenter and assigns it to the activity, so repeated injections from one component share the
 * same presenter and model.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.FAQHomeContract;
import com.weibo.wbalk.mvp.model.FAQHomeModel;
import com.weibo.wbalk.mvp.model.FAQHomeModel_Factory;
import com.weibo.wbalk.mvp.presenter.FAQHomePresenter;
import com.weibo.wbalk.mvp.presenter.FAQHomePresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.FAQHomeActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFAQHomeComponent implements FAQHomeComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<FAQHomeModel> fAQHomeModelProvider;

  private Provider<FAQHomeContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<FAQHomePresenter> fAQHomePresenterProvider;

  private DaggerFAQHomeComponent(AppComponent appComponentParam, FAQHomeContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static FAQHomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: the repository manager before the model, and all three
   * inputs before the presenter. Creation itself is deferred to the first `get`. The raw
   * `Provider` cast, covered by the suppression, passes the concrete model provider to the
   * presenter factory.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponentParam, final FAQHomeContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);
    // Memoized per component; the repository manager is looked up from the app component only when
    // the model is first built.
    this.fAQHomeModelProvider = DoubleCheck.provider(FAQHomeModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    // The presenter is built at most once per component and then returned on every `get`.
    this.fAQHomePresenterProvider = DoubleCheck.provider(FAQHomePresenter_Factory.create((Provider) fAQHomeModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(FAQHomeActivity fAQHomeActivity) {
    injectFAQHomeActivity(fAQHomeActivity);
  }

  private FAQHomeActivity injectFAQHomeActivity(FAQHomeActivity instance) {
    // The first call here builds the model and presenter; the result is written into the
    // activity's presenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, fAQHomePresenterProvider.get());
    return instance;
  }

  /**
   * Both setters fail fast on null with a `NullPointerException` and return the builder for
   * chaining.
   */
  private static final class Builder implements FAQHomeComponent.Builder {
    private FAQHomeContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(FAQHomeContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FAQHomeComponent build() {
      // An unset view or app component stops the build with `IllegalStateException` naming that
      // type.
      Preconditions.checkBuilderRequirement(view, FAQHomeContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFAQHomeComponent(appComponent, view);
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
   * Reads the error handler from the app component on each `get` and raises `NullPointerException`
   * with this message if it is null.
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
