/*
 * Builds the object graph for the push manager activity and hands that activity its presenter. The
 * builder requires the view and AppComponent. initialize wires repository manager, then
 * PushManagerModel, then PushManagerPresenter, which also takes the view and AppComponent's error
 * handler. Model and presenter sit behind DoubleCheck, so injecting several times through one
 * component yields one shared presenter.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.PushManagerContract;
import com.weibo.wbalk.mvp.model.PushManagerModel;
import com.weibo.wbalk.mvp.model.PushManagerModel_Factory;
import com.weibo.wbalk.mvp.presenter.PushManagerPresenter;
import com.weibo.wbalk.mvp.presenter.PushManagerPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.PushManagerActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPushManagerComponent implements PushManagerComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<PushManagerModel> pushManagerModelProvider;

  private Provider<PushManagerContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<PushManagerPresenter> pushManagerPresenterProvider;

  // initialize reads the builder directly, so the component itself keeps no reference to
  // AppComponent.
  private DaggerPushManagerComponent(Builder builder) {

    initialize(builder);

  }

  public static PushManagerComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This provider calls AppComponent lazily, so a null repository manager surfaces only when the
    // model is first built, not during construction.
    this.repositoryManagerProvider = new AppComponent_RepositoryManagerProvider(builder.appComponent);
    // Caches the first model, so the repository manager is requested at most once through this
    // chain.
    this.pushManagerModelProvider = DoubleCheck.provider(PushManagerModel_Factory.create(repositoryManagerProvider));
    // Wraps the caller's view; each get returns that same object.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new AppComponent_RxErrorHandlerProvider(builder.appComponent);
    // This statement must come after the three provider fields it reads are assigned.
    this.pushManagerPresenterProvider =
        DoubleCheck.provider(
            PushManagerPresenter_Factory.create(
                (Provider) pushManagerModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(PushManagerActivity activity) {
    injectPushManagerActivity(activity);
  }

  // Only the presenter is set here. Its first get builds the model and presenter, and later
  // injections receive the same presenter.
  private PushManagerActivity injectPushManagerActivity(PushManagerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, pushManagerPresenterProvider.get());
    return instance;
  }

  // Setters throw NullPointerException on null. build throws IllegalStateException naming
  // whichever required type was never set, checking the view first.
  private static final class Builder implements PushManagerComponent.Builder {
    private AppComponent appComponent;

    private PushManagerContract.View view;

    @Override
    public Builder view(PushManagerContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PushManagerComponent build() {
      Preconditions.checkBuilderRequirement(view, PushManagerContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPushManagerComponent(this);
    }
  }

  // Fetches the repository manager on every get and turns a null result into NullPointerException.
  private static class AppComponent_RepositoryManagerProvider
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponent_RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies AppComponent's error handler with the same null rule; only the presenter factory uses
  // it.
  private static class AppComponent_RxErrorHandlerProvider
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponent_RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
