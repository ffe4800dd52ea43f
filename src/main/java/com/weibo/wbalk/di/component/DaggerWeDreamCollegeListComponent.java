/*
 * Builds the object graph for the college list screen with Dagger: the builder collects a view and
 * an AppComponent, the constructor wires the providers once, and inject hands the activity its
 * presenter. The repository manager is read from the AppComponent on each request. The model and
 * presenter providers are wrapped in DoubleCheck, so each component instance creates each of them
 * at most once. The view is held as a fixed instance, so every presenter built here talks to the
 * same view.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.WeDreamCollegeListContract;
import com.weibo.wbalk.mvp.model.WeDreamCollegeListModel;
import com.weibo.wbalk.mvp.model.WeDreamCollegeListModel_Factory;
import com.weibo.wbalk.mvp.presenter.WeDreamCollegeListPresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamCollegeListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.WeDreamCollegeListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWeDreamCollegeListComponent implements WeDreamCollegeListComponent {
  /**
   * Reads from the AppComponent each time get is called and caches nothing itself.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<WeDreamCollegeListModel> weDreamCollegeListModelProvider;

  private Provider<WeDreamCollegeListContract.View> viewProvider;

  private Provider<WeDreamCollegeListPresenter> weDreamCollegeListPresenterProvider;

  private DaggerWeDreamCollegeListComponent(
      AppComponent appComponentParam, WeDreamCollegeListContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static WeDreamCollegeListComponent.Builder builder() {
    return new DaggerWeDreamCollegeListComponent.Builder();
  }

  /**
   * Order matters: each provider must be assigned before the one that takes it as an argument, so
   * the repository manager comes first, then the model, then the view, then the presenter.
   */
  private void initialize(final AppComponent appComponentParam, WeDreamCollegeListContract.View viewParam) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.weDreamCollegeListModelProvider =
        DoubleCheck.provider(
            WeDreamCollegeListModel_Factory.create(
                repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // the presenter takes the model through its contract interface
    this.weDreamCollegeListPresenterProvider =
        DoubleCheck.provider(
            WeDreamCollegeListPresenter_Factory.create(
                (Provider) weDreamCollegeListModelProvider, viewProvider));
  }

  @Override
  public void inject(WeDreamCollegeListActivity activity) {
    injectWeDreamCollegeListActivity(activity);
  }

  private WeDreamCollegeListActivity injectWeDreamCollegeListActivity(
      WeDreamCollegeListActivity instance) {
    // Because the presenter provider is DoubleCheck-wrapped, injecting two activities through the
    // same component gives both the same presenter instance.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, weDreamCollegeListPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements WeDreamCollegeListComponent.Builder {
    private WeDreamCollegeListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(WeDreamCollegeListContract.View view) {
      // A null argument throws right here rather than later at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WeDreamCollegeListComponent build() {
      // build throws IllegalStateException if either setter was never called, naming the missing
      // type.
      Preconditions.checkBuilderRequirement(view, WeDreamCollegeListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWeDreamCollegeListComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the AppComponent raises a NullPointerException with this
      // message on every get.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
