/*
 * Supplies the presenter for a WeDreamLessonListFragment. The Builder takes the view and the
 * AppComponent, and initialize() links three providers: repository manager, model and view. Those
 * feed a presenter built from the model and view only, with no error handler. inject() sets that
 * presenter on the fragment through BaseFragment_MembersInjector. The model and presenter are
 * cached per component, so each fragment view should get its own component.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.WeDreamLessonListContract;
import com.weibo.wbalk.mvp.model.WeDreamLessonListModel;
import com.weibo.wbalk.mvp.model.WeDreamLessonListModel_Factory;
import com.weibo.wbalk.mvp.presenter.WeDreamLessonListPresenter;
import com.weibo.wbalk.mvp.presenter.WeDreamLessonListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.fragment.WeDreamLessonListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Warnings are suppressed for the raw Provider and Factory casts made when building the presenter
 * provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWeDreamLessonListComponent implements WeDreamLessonListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<WeDreamLessonListModel> weDreamLessonListModelProvider;

  private Provider<WeDreamLessonListContract.View> viewProvider;

  private Provider<WeDreamLessonListPresenter> weDreamLessonListPresenterProvider;

  private DaggerWeDreamLessonListComponent(AppComponent appComponentParam,
      WeDreamLessonListContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static WeDreamLessonListComponent.Builder builder() {
    return new Builder();
  }

  // The repository manager provider must be assigned before the model factory reads it. The model
  // and view must be assigned before the presenter factory.
  private void initialize(final AppComponent appComponentParam,
      final WeDreamLessonListContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
    // DoubleCheck makes the model a single instance for this component, created on first use.
    this.weDreamLessonListModelProvider = DoubleCheck.provider(WeDreamLessonListModel_Factory.create(repositoryManagerProvider));
    // Returns the builder's view object on every get().
    this.viewProvider = InstanceFactory.create(viewParam);
    // Unlike the activity components, this presenter factory takes only the model and view. The
    // view provider is cast to Factory, which InstanceFactory implements.
    this.weDreamLessonListPresenterProvider = DoubleCheck.provider(WeDreamLessonListPresenter_Factory.create((Provider) weDreamLessonListModelProvider, (Factory) viewProvider));
  }

  @Override
  public void inject(WeDreamLessonListFragment fragment) {
    injectWeDreamLessonListFragment(fragment);
  }

  private WeDreamLessonListFragment injectWeDreamLessonListFragment(
      WeDreamLessonListFragment instance) {
    // The first get() builds model and presenter; later calls return the cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, weDreamLessonListPresenterProvider.get());
    return instance;
  }

  // Setters can be called in any order; a repeated call replaces the earlier value.
  private static final class Builder implements WeDreamLessonListComponent.Builder {
    private WeDreamLessonListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(WeDreamLessonListContract.View view) {
      // A null view fails here with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WeDreamLessonListComponent build() {
      // build() throws IllegalStateException unless both view and appComponent were set.
      Preconditions.checkBuilderRequirement(view, WeDreamLessonListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWeDreamLessonListComponent(appComponent, view);
    }
  }

  // Reads the repository manager from the AppComponent each time get() runs, throwing
  // NullPointerException on a null result.
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
