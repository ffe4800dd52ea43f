/*
 * Gives the settings activity a presenter assembled from a model over the app's repository
 * manager, the view and the app's error handler. The builder collects the view and app component,
 * `initialize` connects the providers, and `inject` writes the presenter into the activity. The
 * model and presenter are created on first use and then kept for the lifetime of this component.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.SettingContract;
import com.weibo.wbalk.mvp.model.SettingModel;
import com.weibo.wbalk.mvp.model.SettingModel_Factory;
import com.weibo.wbalk.mvp.presenter.SettingPresenter;
import com.weibo.wbalk.mvp.presenter.SettingPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.SettingActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SettingModel> settingModelProvider;

  private Provider<SettingContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private DaggerSettingComponent(AppComponent appComponentParam, SettingContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Only wiring happens here, in dependency order. The raw `Provider` cast lets the model provider
   * reach the presenter factory, and the suppression covers the warnings this produces.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponentParam, final SettingContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);
    // Memoized, so the repository manager is fetched once, when the model is first built.
    this.settingModelProvider = DoubleCheck.provider(SettingModel_Factory.create(repositoryManagerProvider));
    // Holds the builder's non-null view and returns it from every `get`.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    this.settingPresenterProvider = DoubleCheck.provider(SettingPresenter_Factory.create((Provider) settingModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    injectSettingActivity(settingActivity);
  }

  /**
   * The presenter `get` builds the model and presenter on the first call; repeated injections on
   * this component reuse them.
   */
  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters throw `NullPointerException` on null and return this builder for chaining.
   */
  private static final class Builder implements SettingComponent.Builder {
    private SettingContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SettingContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SettingComponent build() {
      // Missing inputs are reported with `IllegalStateException` naming the type, checked in this
      // order.
      Preconditions.checkBuilderRequirement(view, SettingContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettingComponent(appComponent, view);
    }
  }

  /**
   * Exposes the app component's repository manager as a `Provider`, refusing a null result with
   * `NullPointerException`.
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
