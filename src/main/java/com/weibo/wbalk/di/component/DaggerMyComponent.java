/*
 * Injects the "My" fragment with both a presenter and a case list. Unlike a plain presenter-only
 * graph, a module-provided `List<CaseItemInfo>` is memoized and passed both to the presenter
 * factory and straight into the fragment. Because the list is cached per component, the presenter
 * and fragment receive the very same list object, so changes made through one are visible to the
 * other. Model and presenter are likewise cached and built on first `inject`.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.MyModule_ProvideCaseListFactory;
import com.weibo.wbalk.mvp.contract.MyContract;
import com.weibo.wbalk.mvp.model.MyModel;
import com.weibo.wbalk.mvp.model.MyModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.presenter.MyPresenter;
import com.weibo.wbalk.mvp.presenter.MyPresenter_Factory;
import com.weibo.wbalk.mvp.ui.fragment.MyFragment;
import com.weibo.wbalk.mvp.ui.fragment.MyFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyComponent implements MyComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyModel> myModelProvider;

  private Provider<MyContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<List<CaseItemInfo>> provideCaseListProvider;

  private Provider<MyPresenter> myPresenterProvider;

  private DaggerMyComponent(AppComponent appComponentParam, MyContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static MyComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Wires the providers without building anything. The case list provider must be assigned before
   * the presenter provider, which captures it. The raw cast and suppression let the model provider
   * be passed to the presenter factory.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponentParam, final MyContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);
    this.myModelProvider = DoubleCheck.provider(MyModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    // Cached, so every consumer in this component shares one list instance rather than receiving a
    // new list per request.
    this.provideCaseListProvider = DoubleCheck.provider(MyModule_ProvideCaseListFactory.create());
    // Takes four providers, the extra one being the shared case list; memoized so all injections
    // on this component reuse one presenter.
    this.myPresenterProvider = DoubleCheck.provider(MyPresenter_Factory.create((Provider) myModelProvider, viewProvider, rxErrorHandlerProvider, provideCaseListProvider));
  }

  @Override
  public void inject(MyFragment myFragment) {
    injectMyFragment(myFragment);
  }

  private MyFragment injectMyFragment(MyFragment instance) {
    // Fetching the presenter first builds the model and presenter and pulls the cached list into
    // the presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, myPresenterProvider.get());
    // This `get` returns the cached list already handed to the presenter on the line above, so the
    // fragment's `caseList` and the presenter hold the same object.
    MyFragment_MembersInjector.injectCaseList(instance, provideCaseListProvider.get());
    return instance;
  }

  /**
   * Requires the view and app component; null arguments fail immediately, and missing calls fail
   * in `build`.
   */
  private static final class Builder implements MyComponent.Builder {
    private MyContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyComponent build() {
      // Throws `IllegalStateException` for whichever of the two was not set, checking the view
      // first.
      Preconditions.checkBuilderRequirement(view, MyContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyComponent(appComponent, view);
    }
  }

  /**
   * Forwards to the app component's repository manager and rejects a null result with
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
