/*
 * Supplies the photo-album activity with its presenter, an RxPermissions object and an error
 * handler. The builder takes a non-null view and AppComponent. The constructor then links the
 * repository manager to a cached model, the model, view and error handler to a cached presenter,
 * and the view to a cached RxPermissions. Presenter and RxPermissions are built once per
 * component, while the error handler set on the activity is fetched from the AppComponent afresh
 * at each injection rather than through the provider the presenter uses.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.di.module.PhotoAlbumModule_ProvideRxPermissionsFactory;
import com.weibo.wbalk.mvp.contract.PhotoAlbumContract;
import com.weibo.wbalk.mvp.model.PhotoAlbumModel;
import com.weibo.wbalk.mvp.model.PhotoAlbumModel_Factory;
import com.weibo.wbalk.mvp.presenter.PhotoAlbumPresenter;
import com.weibo.wbalk.mvp.presenter.PhotoAlbumPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.PhotoAlbumActivity;
import com.weibo.wbalk.mvp.ui.activity.PhotoAlbumActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPhotoAlbumComponent implements PhotoAlbumComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<PhotoAlbumModel> photoAlbumModelProvider;

  private Provider<PhotoAlbumContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<PhotoAlbumPresenter> photoAlbumPresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  // Kept only so injection can ask the AppComponent for the error handler directly; the provider
  // classes below hold their own reference to the same AppComponent.
  private final AppComponent appComponentGetter;

  private DaggerPhotoAlbumComponent(AppComponent appComponentParam, PhotoAlbumContract.View viewParam) {
    this.appComponentGetter = appComponentParam;
    initialize(appComponentParam, viewParam);
  }

  public static PhotoAlbumComponent.Builder builder() {
    return new Builder();
  }

  // Each factory keeps the provider fields passed to it when created, so viewProvider must be set
  // before both the presenter and RxPermissions lines, and the model before the presenter.
  private void initialize(final AppComponent appComponentParam, final PhotoAlbumContract.View viewParam) {
    this.repositoryManagerProvider =
        new AppComponent_RepositoryManagerProvider(appComponentParam);

    this.photoAlbumModelProvider = DoubleCheck.provider(PhotoAlbumModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider = new AppComponent_RxErrorHandlerProvider(appComponentParam);

    // Raw Provider cast for the model, covered by the class-level warning suppression.
    this.photoAlbumPresenterProvider = DoubleCheck.provider(PhotoAlbumPresenter_Factory.create((Provider) photoAlbumModelProvider, viewProvider, rxErrorHandlerProvider));

    // Built from the view alone; DoubleCheck makes every injection from this component receive the
    // same RxPermissions object.
    this.provideRxPermissionsProvider = DoubleCheck.provider(PhotoAlbumModule_ProvideRxPermissionsFactory.create(viewProvider));
  }

  @Override
  public void inject(PhotoAlbumActivity photoAlbumActivity) {
    injectPhotoAlbumActivity(photoAlbumActivity);
  }

  private PhotoAlbumActivity injectPhotoAlbumActivity(PhotoAlbumActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, photoAlbumPresenterProvider.get());
    PhotoAlbumActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissionsProvider.get());
    // Unlike the two providers above, this calls rxErrorHandler() on each injection and throws if
    // it returns null, so the handler is never cached by this component.
    PhotoAlbumActivity_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponentGetter.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements PhotoAlbumComponent.Builder {
    private PhotoAlbumContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PhotoAlbumContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PhotoAlbumComponent build() {
      // Throws IllegalStateException naming the type if its setter was never called; a null
      // argument would already have failed in the setter.
      Preconditions.checkBuilderRequirement(view, PhotoAlbumContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPhotoAlbumComponent(appComponent, view);
    }
  }

  private static class AppComponent_RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponent_RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Uncached: asks the AppComponent on every call and throws if it returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponent_RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponent_RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
