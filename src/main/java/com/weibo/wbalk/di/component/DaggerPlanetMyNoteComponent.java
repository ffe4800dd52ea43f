/*
 * Builds the object graph for PlanetMyNoteActivity from an AppComponent and a view, and injects
 * the activity's presenter. Builder collects the two inputs, build() hands them to the
 * constructor, and initialize() chains providers: the repository manager feeds the model, then the
 * model, view and error handler feed the presenter. The model and presenter providers are memoized
 * per component, so repeated inject calls on one component hand out the same presenter. The
 * repository manager and error handler are fetched from the AppComponent each time they are asked
 * for.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.PlanetMyNoteContract;
import com.weibo.wbalk.mvp.model.PlanetMyNoteModel;
import com.weibo.wbalk.mvp.model.PlanetMyNoteModel_Factory;
import com.weibo.wbalk.mvp.presenter.PlanetMyNotePresenter;
import com.weibo.wbalk.mvp.presenter.PlanetMyNotePresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.PlanetMyNoteActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPlanetMyNoteComponent implements PlanetMyNoteComponent {
  private Provider<PlanetMyNoteModel> planetMyNoteModelProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<PlanetMyNoteContract.View> viewProvider;

  private Provider<PlanetMyNotePresenter> planetMyNotePresenterProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private DaggerPlanetMyNoteComponent(AppComponent appComponentParam, PlanetMyNoteContract.View viewParam) {

    initialize(appComponentParam, viewParam);

  }

  public static PlanetMyNoteComponent.Builder builder() {

    return new Builder();

  }

  // Each provider field is assigned before any later factory captures it. Moving a line above the
  // provider it reads would hand that factory a null provider.
  private void initialize(final AppComponent appComponentParam, final PlanetMyNoteContract.View viewParam) {

    this.repositoryManagerProvider =
        new AppComponentRepositoryManagerProvider(appComponentParam);

    this.planetMyNoteModelProvider =
        DoubleCheck.provider(
            PlanetMyNoteModel_Factory.create(
                repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider =
        new AppComponentRxErrorHandlerProvider(appComponentParam);

    // The raw Provider cast lets the model provider pass as the factory's parameter type; the
    // class-level unchecked and rawtypes suppressions cover casts like this.
    this.planetMyNotePresenterProvider =
        DoubleCheck.provider(
            PlanetMyNotePresenter_Factory.create(
                (Provider) planetMyNoteModelProvider, viewProvider, rxErrorHandlerProvider));

  }

  @Override

  public void inject(PlanetMyNoteActivity activity) {

    injectPlanetMyNoteActivity(activity);

  }

  // Sets the activity's mPresenter through the base-activity injector. Because the presenter
  // provider is memoized, injecting two activities with one component gives both the same
  // presenter.
  private PlanetMyNoteActivity injectPlanetMyNoteActivity(PlanetMyNoteActivity instance) {

    BaseActivity_MembersInjector.injectMPresenter(
        instance, planetMyNotePresenterProvider.get());

    return instance;

  }

  private static final class Builder implements PlanetMyNoteComponent.Builder {

    private PlanetMyNoteContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PlanetMyNoteContract.View view) {

      this.view = Preconditions.checkNotNull(view);

      return this;

    }

    @Override
    public Builder appComponent(AppComponent appComponent) {

      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

    /**
     * Both view() and appComponent() reject null on entry, and build() additionally throws
     * IllegalStateException if either was never called.
     */
    @Override
    public PlanetMyNoteComponent build() {

      Preconditions.checkBuilderRequirement(view, PlanetMyNoteContract.View.class);

      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new DaggerPlanetMyNoteComponent(appComponent, view);

    }

  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {

    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Asks the AppComponent anew on each call and throws NullPointerException with the given
     * message if it returns null.
     */
    @Override

    public IRepositoryManager get() {

      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");

    }

  }

  private static class AppComponentRxErrorHandlerProvider implements Provider<RxErrorHandler> {

    private final AppComponent appComponent;

    AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override

    public RxErrorHandler get() {

      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");

    }

  }

}
