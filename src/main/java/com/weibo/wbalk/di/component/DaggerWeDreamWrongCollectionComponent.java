/*
 * Wires the wrong-question collection activity to its presenter. The builder collects the view and
 * the AppComponent, and initialize chains the repository manager into a model. The model, the view
 * and the app-wide RxErrorHandler then feed a presenter factory. inject places that presenter into
 * the activity's mPresenter field. Model and presenter are wrapped in DoubleCheck, so both are
 * created lazily on the first inject and reused for the life of the component instance.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.WeDreamWrongCollectionContract;
import com.weibo.wbalk.mvp.model.WeDreamWrongCollectionModel;
import com.weibo.wbalk.mvp.model.WeDreamWrongCollectionModel_Factory;
import com.weibo.wbalk.mvp.presenter.WeDreamWrongCollectionPresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamWrongCollectionPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.WeDreamWrongCollectionActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWeDreamWrongCollectionComponent implements WeDreamWrongCollectionComponent {
  // Fetches the repository manager from the AppComponent on each get(). Because the model is
  // cached, that happens once per component.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<WeDreamWrongCollectionModel> weDreamWrongCollectionModelProvider;

  private Provider<WeDreamWrongCollectionContract.View> viewProvider;

  // Unlike the model and presenter, not cached here, so each get() asks the AppComponent again. It
  // is read only when the presenter is first built.
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<WeDreamWrongCollectionPresenter> weDreamWrongCollectionPresenterProvider;

  private DaggerWeDreamWrongCollectionComponent(AppComponent appComponentParam,
      WeDreamWrongCollectionContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  // Both setters must be called before build(), which otherwise throws IllegalStateException.
  public static WeDreamWrongCollectionComponent.Builder builder() {
    return new DaggerWeDreamWrongCollectionComponent.Builder();
  }

  private void initialize(final AppComponent appComponentParam,
      final WeDreamWrongCollectionContract.View viewParam) {
    // Provider fields are filled in dependency order because each factory captures the field's
    // current value. Moving a line above the one that fills its dependency would hand that factory
    // a null provider.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.weDreamWrongCollectionModelProvider =
        DoubleCheck.provider(
            WeDreamWrongCollectionModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    // The raw Provider cast lets the model provider match the factory's parameter type, and the
    // class-level suppressions cover it. Since DoubleCheck caches the presenter, calling inject
    // twice on one component yields the same presenter.
    this.weDreamWrongCollectionPresenterProvider =
        DoubleCheck.provider(
            WeDreamWrongCollectionPresenter_Factory
                .create(
                    (Provider) weDreamWrongCollectionModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(WeDreamWrongCollectionActivity activity) {
    injectWeDreamWrongCollectionActivity(activity);
  }

  // The first call here creates the model, then the presenter, and sets it through the base
  // activity's members injector.
  private WeDreamWrongCollectionActivity injectWeDreamWrongCollectionActivity(
      WeDreamWrongCollectionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, weDreamWrongCollectionPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements WeDreamWrongCollectionComponent.Builder {
    private WeDreamWrongCollectionContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(WeDreamWrongCollectionContract.View view) {
      // Null is rejected here with a NullPointerException, leaving build() to detect only a
      // skipped setter.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WeDreamWrongCollectionComponent build() {
      // Each check throws IllegalStateException naming the missing type, checking view before
      // appComponent.
      Preconditions.checkBuilderRequirement(view, WeDreamWrongCollectionContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWeDreamWrongCollectionComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the AppComponent is turned into a NullPointerException with
      // this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same null guard for the error handler supplied to the presenter.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
