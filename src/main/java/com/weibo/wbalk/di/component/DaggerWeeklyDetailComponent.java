/*
 * Wires a WeeklyDetailPresenter into WeeklyDetailActivity. The builder takes the view and the
 * AppComponent and checks that both are present. initialize then links a repository manager read
 * from AppComponent to a cached model, and that model, the fixed view and the error handler to a
 * cached presenter. inject places that presenter into the activity's BaseActivity presenter field.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.WeeklyDetailContract;
import com.weibo.wbalk.mvp.model.WeeklyDetailModel;
import com.weibo.wbalk.mvp.model.WeeklyDetailModel_Factory;
import com.weibo.wbalk.mvp.presenter.WeeklyDetailPresenter;
import com.weibo.wbalk.mvp.presenter.WeeklyDetailPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.WeeklyDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWeeklyDetailComponent implements WeeklyDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<WeeklyDetailModel> weeklyDetailModelProvider;

  private Provider<WeeklyDetailContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<WeeklyDetailPresenter> weeklyDetailPresenterProvider;

  // Private, so instances are made only through Builder.build after both inputs have been checked.
  private DaggerWeeklyDetailComponent(AppComponent appComponentParam,
      WeeklyDetailContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static WeeklyDetailComponent.Builder builder() {
    return new Builder();
  }

  // The model provider has to exist before the presenter factory is created, because that factory
  // takes it as input.
  private void initialize(final AppComponent appComponentParam,
      final WeeklyDetailContract.View viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck builds the model on the first get and returns that same instance on every later
    // get.
    this.weeklyDetailModelProvider = DoubleCheck.provider(WeeklyDetailModel_Factory.create(repositoryManagerProvider));
    // Always supplies the view passed to the builder, which links the presenter back to its
    // activity.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The model provider goes in as a raw Provider to fit the factory parameter; the presenter is
    // cached for the life of this component.
    this.weeklyDetailPresenterProvider = DoubleCheck.provider(WeeklyDetailPresenter_Factory.create((Provider) weeklyDetailModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(WeeklyDetailActivity activity) {
    injectWeeklyDetailActivity(activity);
  }

  private WeeklyDetailActivity injectWeeklyDetailActivity(WeeklyDetailActivity instance) {
    // get creates the presenter on the first call, and the model through it, then injectMPresenter
    // assigns it to the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, weeklyDetailPresenterProvider.get());
    return instance;
  }

  // Null passed to either setter fails at once; build throws IllegalStateException if view or
  // appComponent was never set.
  private static final class Builder implements WeeklyDetailComponent.Builder {
    private AppComponent appComponent;

    private WeeklyDetailContract.View view;

    @Override
    public Builder view(WeeklyDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WeeklyDetailComponent build() {
      Preconditions.checkBuilderRequirement(view, WeeklyDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWeeklyDetailComponent(appComponent, view);
    }
  }

  // Asks AppComponent each time and throws NullPointerException if it returns no repository
  // manager.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern for the RxErrorHandler that the presenter takes.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
