/*
 * Builds the object graph for CreativeImageListFragment and gives that fragment its presenter. The
 * builder takes a view through viewReference and the app-wide AppComponent. initialize chains
 * repository manager to ReferenceImageListModel to ReferenceImageListPresenter, which also takes
 * the view and AppComponent's error handler. inject goes through the fragment base injector, and
 * DoubleCheck keeps one presenter per component instance.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.ReferenceImageListContract;
import com.weibo.wbalk.mvp.model.ReferenceImageListModel;
import com.weibo.wbalk.mvp.model.ReferenceImageListModel_Factory;
import com.weibo.wbalk.mvp.presenter.ReferenceImageListPresenter;
import com.weibo.wbalk.mvp.presenter.ReferenceImageListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.fragment.CreativeImageListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerReferenceListImageComponent implements ReferenceListImageComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ReferenceImageListModel> referenceImageListModelProvider;

  private Provider<ReferenceImageListContract.View> viewReferenceProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ReferenceImageListPresenter> referenceImageListPresenterProvider;

  // Only initialize uses AppComponent, reading it through the builder, so no field holds it
  // afterwards.
  private DaggerReferenceListImageComponent(Builder builder) {

    initialize(builder);

  }

  public static ReferenceListImageComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The adapter asks AppComponent for the repository manager only when the model is first
    // created.
    this.repositoryManagerProvider = new AppComponent_RepositoryManagerProvider(builder.appComponent);
    // Cached by DoubleCheck, so every presenter request through this component shares one model.
    this.referenceImageListModelProvider = DoubleCheck.provider(ReferenceImageListModel_Factory.create(repositoryManagerProvider));
    // The field and setter are named viewReference, but the value is the
    // ReferenceImageListContract.View; get always returns that object.
    this.viewReferenceProvider = InstanceFactory.create(builder.viewReference);
    this.rxErrorHandlerProvider = new AppComponent_RxErrorHandlerProvider(builder.appComponent);
    // Model, view and error handler providers must already be assigned when this factory is
    // created.
    this.referenceImageListPresenterProvider =
        DoubleCheck.provider(
            ReferenceImageListPresenter_Factory.create(
                (Provider) referenceImageListModelProvider, viewReferenceProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(CreativeImageListFragment fragment) {
    injectCreativeImageListFragment(fragment);
  }

  // Sets the presenter through the fragment base injector. The first call builds the model and
  // presenter, and later calls reuse them.
  private CreativeImageListFragment injectCreativeImageListFragment(CreativeImageListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, referenceImageListPresenterProvider.get());
    return instance;
  }

  // viewReference and appComponent both reject null with NullPointerException. build throws
  // IllegalStateException for whichever was never set, checking the view first.
  private static final class Builder implements ReferenceListImageComponent.Builder {
    private AppComponent appComponent;

    private ReferenceImageListContract.View viewReference;

    @Override
    public Builder viewReference(ReferenceImageListContract.View view) {
      this.viewReference = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ReferenceListImageComponent build() {
      Preconditions.checkBuilderRequirement(viewReference, ReferenceImageListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerReferenceListImageComponent(this);
    }
  }

  // Calls AppComponent.repositoryManager() on each get and throws NullPointerException if it
  // returns null.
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

  // The error handler adapter with the same null rule; the presenter factory is its only consumer.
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
