/*
 * Wires CollegeListActivity to a presenter built only from a model and the activity's view. The
 * model gets its repository manager from the AppComponent. The builder validates its two inputs,
 * and the constructor links the providers once. The model and the presenter are then created on
 * the first inject call and kept for the life of this component.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.CollegeListContract;
import com.weibo.wbalk.mvp.model.CollegeListModel;
import com.weibo.wbalk.mvp.model.CollegeListModel_Factory;
import com.weibo.wbalk.mvp.presenter.CollegeListPresenter;
import com.weibo.wbalk.mvp.presenter.CollegeListPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.CollegeListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCollegeListComponent implements CollegeListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CollegeListModel> collegeListModelProvider;

  private Provider<CollegeListContract.View> viewProvider;

  private Provider<CollegeListPresenter> collegeListPresenterProvider;

  // Reached only via build(), which has already made sure the view and the AppComponent are set.
  private DaggerCollegeListComponent(AppComponent appComponentParam, CollegeListContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static CollegeListComponent.Builder builder() {
    return new Builder();
  }

  // The model provider must exist before the presenter factory is created, because the factory
  // captures it at that moment.
  private void initialize(final AppComponent appComponentParam, final CollegeListContract.View viewParam) {

    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.collegeListModelProvider =
        DoubleCheck.provider(CollegeListModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // The raw cast lets the concrete model provider fill the presenter factory's model parameter,
    // and the class-level SuppressWarnings hides the unchecked warning.
    this.collegeListPresenterProvider =
        DoubleCheck.provider(
            CollegeListPresenter_Factory.create((Provider) collegeListModelProvider, viewProvider));
  }

  @Override
  public void inject(CollegeListActivity activity) {
    injectCollegeListActivity(activity);
  }

  // Any activity injected through this component receives the one presenter cached by the
  // DoubleCheck provider.
  private CollegeListActivity injectCollegeListActivity(CollegeListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, collegeListPresenterProvider.get());
    return instance;
  }

  // Null arguments are refused with NullPointerException as soon as they are set. build() throws
  // IllegalStateException if either value is still missing.
  private static final class Builder implements CollegeListComponent.Builder {
    private CollegeListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CollegeListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CollegeListComponent build() {
      Preconditions.checkBuilderRequirement(view, CollegeListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCollegeListComponent(appComponent, view);
    }
  }

  // Goes back to the AppComponent on each get() and fails with NullPointerException if it supplies
  // null.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
