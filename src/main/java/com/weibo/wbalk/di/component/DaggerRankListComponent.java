/*
 * Builds the object graph for the rank list activity and fills its presenter and image loader
 * fields. The builder needs the view and AppComponent. initialize chains repository manager to
 * RankListModel to RankListPresenter, whose factory takes only the model and the view, with no
 * error handler. The component keeps AppComponent so that inject can read the image loader from it
 * directly.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.RankListContract;
import com.weibo.wbalk.mvp.model.RankListModel;
import com.weibo.wbalk.mvp.model.RankListModel_Factory;
import com.weibo.wbalk.mvp.presenter.RankListPresenter;
import com.weibo.wbalk.mvp.presenter.RankListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.RankListActivity;
import com.weibo.wbalk.mvp.ui.activity.RankListActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRankListComponent implements RankListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RankListModel> rankListModelProvider;

  private Provider<RankListContract.View> viewProvider;

  private Provider<RankListPresenter> rankListPresenterProvider;

  // Read at injection time for imageLoader, which is why it outlives initialize.
  private final AppComponent appComponent;

  private DaggerRankListComponent(Builder builder) {

    this.appComponent = builder.appComponent;
    initialize(builder);

  }

  public static RankListComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new AppComponent_RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck keeps one model per component, built on the presenter's first request.
    this.rankListModelProvider = DoubleCheck.provider(RankListModel_Factory.create(repositoryManagerProvider));
    // The explicit type argument fixes the provider's type to the view interface; each get returns
    // the builder's view.
    this.viewProvider = InstanceFactory.<RankListContract.View>create(builder.view);
    // The presenter factory takes two providers here, model and view, both assigned above.
    this.rankListPresenterProvider =
        DoubleCheck.provider(
            RankListPresenter_Factory.create(
                (Provider) rankListModelProvider, viewProvider));
  }

  @Override
  public void inject(RankListActivity activity) {
    injectRankListActivity(activity);
  }

  // Sets the presenter, then asks AppComponent for an image loader and throws NullPointerException
  // if it returns null. The presenter is shared across repeated calls; the image loader is fetched
  // anew on each call.
  private RankListActivity injectRankListActivity(RankListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, rankListPresenterProvider.get());
    RankListActivity_MembersInjector.injectMImageLoader(
        instance,
        Preconditions.checkNotNull(
            appComponent.imageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // A null argument to either setter throws NullPointerException. build throws
  // IllegalStateException for the first unset requirement, the view before AppComponent.
  private static final class Builder implements RankListComponent.Builder {
    private AppComponent appComponent;

    private RankListContract.View view;

    @Override
    public Builder view(RankListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RankListComponent build() {
      Preconditions.checkBuilderRequirement(view, RankListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRankListComponent(this);
    }
  }

  // Fetches the repository manager on every get; a null result throws NullPointerException.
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
}
