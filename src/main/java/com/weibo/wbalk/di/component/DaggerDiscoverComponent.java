/*
 * Builds the object graph for the discover fragment. The builder collects the fragment's view and
 * the application-wide AppComponent. initialize chains the repository manager into a cached model
 * and then into a cached presenter. inject gives a DiscoverFragment that presenter and the
 * AppComponent's image loader. The model and presenter are each created at most once per component
 * instance, so every fragment injected through the same component shares them.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.DiscoverContract;
import com.weibo.wbalk.mvp.model.DiscoverModel;
import com.weibo.wbalk.mvp.model.DiscoverModel_Factory;
import com.weibo.wbalk.mvp.presenter.DiscoverPresenter;
import com.weibo.wbalk.mvp.presenter.DiscoverPresenter_Factory;
import com.weibo.wbalk.mvp.ui.fragment.DiscoverFragment;
import com.weibo.wbalk.mvp.ui.fragment.DiscoverFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDiscoverComponent implements DiscoverComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<DiscoverModel> discoverModelProvider;

  private Provider<DiscoverContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<DiscoverPresenter> discoverPresenterProvider;

  /**
   * Kept after construction because injection reads the image loader from it on each call, not
   * through a provider.
   */
  private final AppComponent appComponent;

  private DaggerDiscoverComponent(AppComponent appComponentParam, DiscoverContract.View viewParam) {

    this.appComponent = appComponentParam;
    initialize(appComponentParam, viewParam);
  }

  public static DiscoverComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the provider it is given when it is created, so a provider must be assigned
   * before anything built from it. If the presenter were wired first, its factory would hold a
   * null model provider.
   */
  private void initialize(final AppComponent appComponentParam, final DiscoverContract.View viewParam) {

    this.repositoryManagerProvider =
        new AppComponentRepositoryManager(appComponentParam);

    // DoubleCheck makes the first get create the model and every later get return that same
    // instance. The repository manager is fetched only during that first call.
    this.discoverModelProvider =
        DoubleCheck.provider(DiscoverModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);

    // The raw Provider cast passes the DiscoverModel provider to the presenter factory without its
    // type argument.
    this.discoverPresenterProvider =
        DoubleCheck.provider(
            DiscoverPresenter_Factory.create((Provider) discoverModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(DiscoverFragment fragment) {
    injectDiscoverFragment(fragment);
  }

  private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
    // The first get here builds the model and the presenter. A second fragment injected through
    // this component receives the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, discoverPresenterProvider.get());
    // The image loader is not cached. AppComponent is asked on every injection, and a null result
    // throws NullPointerException with the given message.
    DiscoverFragment_MembersInjector.injectMImageLoader(
        instance,
        Preconditions.checkNotNull(
            appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters reject null at once with NullPointerException. Calling a setter again replaces
   * the earlier value.
   */
  private static final class Builder implements DiscoverComponent.Builder {
    private DiscoverContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(DiscoverContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DiscoverComponent build() {
      // Throws IllegalStateException naming the missing type when the view or appComponent was
      // never set.
      Preconditions.checkBuilderRequirement(view, DiscoverContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDiscoverComponent(appComponent, view);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager to a Provider without caching, so each get asks
   * AppComponent again and rejects null.
   */
  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached adapter, here for the RxErrorHandler.
   */
  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
