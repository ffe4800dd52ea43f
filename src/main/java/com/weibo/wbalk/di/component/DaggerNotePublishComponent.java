/*
 * Wires the note publishing screen with a shorter chain than the list screens. AppComponent's
 * repository manager feeds a cached model, which, with the view and AppComponent's error handler,
 * feeds a cached presenter. inject sets only that presenter on the activity; no adapter or list is
 * provided here. The builder must get both the view and AppComponent before build() constructs the
 * component and initialize fills each provider.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.NotePublishContract;
import com.weibo.wbalk.mvp.model.NotePublishModel;
import com.weibo.wbalk.mvp.model.NotePublishModel_Factory;
import com.weibo.wbalk.mvp.presenter.NotePublishPresenter;
import com.weibo.wbalk.mvp.presenter.NotePublishPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.NotePublishActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerNotePublishComponent implements NotePublishComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<NotePublishModel> notePublishModelProvider;

  private Provider<NotePublishContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<NotePublishPresenter> notePublishPresenterProvider;

  // No module is taken since none is used. build() passes AppComponent first and the view second,
  // the order initialize expects.
  private DaggerNotePublishComponent(AppComponent appComponentParam, NotePublishContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static NotePublishComponent.Builder builder() {
    return new DaggerNotePublishComponent.Builder();
  }

  // The model and the two inputs the presenter needs are set up before the presenter provider,
  // which captures their current values.
  private void initialize(final AppComponent appComponentParam, final NotePublishContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);

    this.notePublishModelProvider =
        DoubleCheck.provider(NotePublishModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);

    // The raw cast passes the concrete model provider where the presenter factory declares another
    // Provider type. DoubleCheck makes the presenter a single instance for this component.
    this.notePublishPresenterProvider =
        DoubleCheck.provider(
            NotePublishPresenter_Factory.create(
                (Provider) notePublishModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(NotePublishActivity activity) {
    injectNotePublishActivity(activity);
  }

  // The first get builds the model and fetches the repository manager and error handler from
  // AppComponent. Later inject calls on this component reuse that presenter.
  private NotePublishActivity injectNotePublishActivity(NotePublishActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, notePublishPresenterProvider.get());
    return instance;
  }

  // Setters reject null immediately with a NullPointerException, so a stored field is either unset
  // or non-null.
  private static final class Builder implements NotePublishComponent.Builder {
    private NotePublishContract.View view;

    private AppComponent appComponent;

    @Override
    public DaggerNotePublishComponent.Builder view(NotePublishContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerNotePublishComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NotePublishComponent build() {
      // A skipped setter leaves its field null, and the matching check throws
      // IllegalStateException naming that type.
      Preconditions.checkBuilderRequirement(view, NotePublishContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNotePublishComponent(appComponent, view);
    }
  }

  // Calls AppComponent.repositoryManager() on each get without caching. The DoubleCheck-wrapped
  // model provider keeps that to one successful call per component.
  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null error handler from AppComponent is reported here as a NullPointerException with
      // this message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
