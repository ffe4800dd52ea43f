/*
 * Wires one presenter for two fragments, CreativeForwardFragment and
 * InteractiveUserPortraitFragment, from a single set of providers. build() checks that a view and
 * an AppComponent were supplied. initialize() builds a cached model from the AppComponent's
 * repository manager and a cached presenter from the model, view and error handler, and each
 * inject() method sets that presenter on its fragment. Because the presenter provider is wrapped
 * in DoubleCheck, fragments injected through the same component instance share one presenter,
 * bound to the single view given to the builder.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.CreativeForwardContract;
import com.weibo.wbalk.mvp.model.CreativeForwardModel;
import com.weibo.wbalk.mvp.model.CreativeForwardModel_Factory;
import com.weibo.wbalk.mvp.presenter.CreativeForwardPresenter;
import com.weibo.wbalk.mvp.presenter.CreativeForwardPresenter_Factory;
import com.weibo.wbalk.mvp.ui.fragment.CreativeForwardFragment;
import com.weibo.wbalk.mvp.ui.fragment.InteractiveUserPortraitFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerCreativeForwardComponent implements CreativeForwardComponent {
  private Provider<CreativeForwardModel> creativeForwardModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CreativeForwardContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CreativeForwardPresenter> creativeForwardPresenterProvider;

  // Private, so construction goes through Builder.build() and its checks.
  private DaggerCreativeForwardComponent(AppComponent appComponentParam, CreativeForwardContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static CreativeForwardComponent.Builder builder() {
    return new DaggerCreativeForwardComponent.Builder();
  }

  private void initialize(final AppComponent appComponentParam, final CreativeForwardContract.View viewParam) {

    // The repository-manager provider is assigned inline as the model factory's argument. The
    // model provider must be set before the presenter factory captures it.
    this.creativeForwardModelProvider = DoubleCheck.provider(CreativeForwardModel_Factory.create(this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam)));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The model provider goes through a raw Provider cast to fit the presenter factory, which is
    // why the class suppresses unchecked and rawtypes warnings.
    this.creativeForwardPresenterProvider = DoubleCheck.provider(CreativeForwardPresenter_Factory.create((Provider) creativeForwardModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(CreativeForwardFragment fragment) {
    injectCreativeForwardFragment(fragment);
  }

  // This overload uses the same presenter provider as the one above; the fragment's type only
  // selects which private method runs.
  @Override
  public void inject(InteractiveUserPortraitFragment fragment) {
    injectInteractiveUserPortraitFragment(fragment);
  }

  private CreativeForwardFragment injectCreativeForwardFragment(CreativeForwardFragment instance) {
    // On a fresh component, this first get() creates the model and then the presenter; later calls
    // reuse both.
    BaseFragment_MembersInjector.injectMPresenter(instance, creativeForwardPresenterProvider.get());
    return instance;
  }

  private InteractiveUserPortraitFragment injectInteractiveUserPortraitFragment(InteractiveUserPortraitFragment instance) {
    // Hands out the same presenter object injectCreativeForwardFragment does on this component,
    // since the provider caches its first result.
    BaseFragment_MembersInjector.injectMPresenter(instance, creativeForwardPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements CreativeForwardComponent.Builder {
    private CreativeForwardContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CreativeForwardContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CreativeForwardComponent build() {
      // build() throws IllegalStateException naming the missing type if view() or appComponent()
      // was never called.
      Preconditions.checkBuilderRequirement(view, CreativeForwardContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCreativeForwardComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Looked up on every get() with no caching; a null result throws NullPointerException with
      // this message.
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
      // Same uncached lookup and null check, applied to the error handler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
