/*
 * Wires the blog-detail screen. build() checks that a view and an AppComponent were supplied.
 * initialize() chains providers from the AppComponent's repository manager and error handler into
 * a model and then a presenter, and inject() hands that presenter to the activity. The model and
 * presenter providers are wrapped in DoubleCheck, so one component instance creates each at most
 * once, and every inject() call on it receives the same presenter. The repository manager and
 * error handler are not cached here; they are read from the AppComponent whenever a factory asks
 * for them.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.CreativeBlogDetailContract;
import com.weibo.wbalk.mvp.model.CreativeBlogDetailModel;
import com.weibo.wbalk.mvp.model.CreativeBlogDetailModel_Factory;
import com.weibo.wbalk.mvp.presenter.CreativeBlogDetailPresenter;
import com.weibo.wbalk.mvp.presenter.CreativeBlogDetailPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.CreativeBlogDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The raw Provider cast in initialize() produces unchecked and rawtypes warnings, which this
 * annotation silences for the whole class.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerCreativeBlogDetailComponent implements CreativeBlogDetailComponent {
  private Provider<CreativeBlogDetailModel> creativeBlogDetailModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CreativeBlogDetailContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CreativeBlogDetailPresenter> creativeBlogDetailPresenterProvider;

  // Private, so instances only come from Builder.build(), which has already rejected a missing
  // view or AppComponent.
  private DaggerCreativeBlogDetailComponent(AppComponent appComponentParam, CreativeBlogDetailContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static CreativeBlogDetailComponent.Builder builder() {
    return new DaggerCreativeBlogDetailComponent.Builder();
  }

  // Order matters: the model provider must exist before the presenter factory captures it. The
  // repository-manager provider is created inline as the model factory's argument and stored in
  // its field at the same time.
  private void initialize(final AppComponent appComponentParam, final CreativeBlogDetailContract.View viewParam) {

    this.creativeBlogDetailModelProvider = DoubleCheck.provider(CreativeBlogDetailModel_Factory.create(this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam)));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The presenter needs the model, the supplied view and the error handler. DoubleCheck makes
    // the first get() build it and returns that same object on later calls.
    this.creativeBlogDetailPresenterProvider = DoubleCheck.provider(CreativeBlogDetailPresenter_Factory.create((Provider) creativeBlogDetailModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(CreativeBlogDetailActivity activity) {
    injectCreativeBlogDetailActivity(activity);
  }

  // Sets the presenter field declared by BaseActivity. On a fresh component, this first get() is
  // what triggers creation of both the model and the presenter.
  private CreativeBlogDetailActivity injectCreativeBlogDetailActivity(CreativeBlogDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, creativeBlogDetailPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements CreativeBlogDetailComponent.Builder {
    private CreativeBlogDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CreativeBlogDetailContract.View view) {
      // A null view is rejected here with a NullPointerException rather than later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CreativeBlogDetailComponent build() {
      // If view() or appComponent() was never called, build() throws IllegalStateException naming
      // the missing type instead of creating a half-wired component.
      Preconditions.checkBuilderRequirement(view, CreativeBlogDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCreativeBlogDetailComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Asks the AppComponent on every get(), with no caching, and throws NullPointerException
      // with this message if it returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same per-call lookup and null check as RepositoryManagerProvider, applied to the error
      // handler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
