/*
 * Supplies the quiz list fragment with its presenter. The builder takes a view and an
 * AppComponent, and initialize links a repository-backed model and the view into a cached
 * presenter provider. inject then stores that presenter in the fragment's mPresenter field. The
 * presenter here gets no RxErrorHandler, so the repository manager is the only thing drawn from
 * the AppComponent. Model and presenter are each created at most once per component instance, on
 * the first inject.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.WeDreamQuizListContract;
import com.weibo.wbalk.mvp.model.WeDreamQuizListModel;
import com.weibo.wbalk.mvp.model.WeDreamQuizListModel_Factory;
import com.weibo.wbalk.mvp.presenter.WeDreamQuizListPresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamQuizListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.fragment.WeDreamQuizListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWeDreamQuizListComponent implements WeDreamQuizListComponent {
  // Delegates to the AppComponent on each get(). It is asked only once in practice, because the
  // model that uses it is cached.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<WeDreamQuizListModel> weDreamQuizListModelProvider;

  private Provider<WeDreamQuizListContract.View> viewProvider;

  private Provider<WeDreamQuizListPresenter> weDreamQuizListPresenterProvider;

  private DaggerWeDreamQuizListComponent(AppComponent appComponentParam,
      WeDreamQuizListContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  // Both view and appComponent must be set before build(), otherwise build() throws
  // IllegalStateException.
  public static WeDreamQuizListComponent.Builder builder() {
    return new DaggerWeDreamQuizListComponent.Builder();
  }

  private void initialize(final AppComponent appComponentParam,
      final WeDreamQuizListContract.View viewParam) {
    // The order matters because each factory captures the provider already stored in its field.
    // The model factory needs repositoryManagerProvider assigned first, and the presenter factory
    // needs both the model and view providers.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.weDreamQuizListModelProvider =
        DoubleCheck.provider(
            WeDreamQuizListModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // The model provider goes in as a raw Provider so it fits the factory's parameter type, which
    // the class-level suppressions allow. DoubleCheck keeps one presenter per component.
    this.weDreamQuizListPresenterProvider =
        DoubleCheck.provider(
            WeDreamQuizListPresenter_Factory.create((Provider) weDreamQuizListModelProvider, viewProvider));
  }

  @Override
  public void inject(WeDreamQuizListFragment fragment) {
    injectWeDreamQuizListFragment(fragment);
  }

  // Uses the fragment base class's members injector because the target is a fragment, not an
  // activity. The first call builds the model and then the presenter.
  private WeDreamQuizListFragment injectWeDreamQuizListFragment(WeDreamQuizListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, weDreamQuizListPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements WeDreamQuizListComponent.Builder {
    private WeDreamQuizListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(WeDreamQuizListContract.View view) {
      // Null is refused here with a NullPointerException, not later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WeDreamQuizListComponent build() {
      // Throws IllegalStateException naming the type whose setter was never called, checking view
      // before appComponent.
      Preconditions.checkBuilderRequirement(view, WeDreamQuizListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWeDreamQuizListComponent(appComponent, view);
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
      // A null repository manager from the AppComponent becomes a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
