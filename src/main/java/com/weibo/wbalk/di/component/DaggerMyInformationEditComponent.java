/*
 * Wires a personal-information edit activity to a presenter, a CommonData list and the
 * MyInformationEditAdapter built from that list. The presenter gets the model, view, error
 * handler, adapter and list. The Builder takes the view and the AppComponent, and build() adds a
 * new provides-module, which supplies the list and adapter. initialize() links the providers so
 * that each dependency exists before its consumers. DoubleCheck caching then makes the model,
 * list, adapter and presenter single, lazily built objects shared by everything this component
 * injects. inject() gives the activity its presenter, adapter and list.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.MyInformationEditProvidesModule;
import com.weibo.wbalk.di.module.MyInformationEditProvidesModule_ProvideMyInformationEditAdapterFactory;
import com.weibo.wbalk.di.module.MyInformationEditProvidesModule_ProvideMyInformationEditListFactory;
import com.weibo.wbalk.mvp.contract.MyInformationEditContract;
import com.weibo.wbalk.mvp.model.MyInformationEditModel;
import com.weibo.wbalk.mvp.model.MyInformationEditModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CommonData;
import com.weibo.wbalk.mvp.presenter.MyInformationEditPresenter;
import com.weibo.wbalk.mvp.presenter.MyInformationEditPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.MyInformationEditActivity;
import com.weibo.wbalk.mvp.ui.activity.MyInformationEditActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.MyInformationEditAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyInformationEditComponent implements MyInformationEditComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyInformationEditModel> myInformationEditModelProvider;

  private Provider<MyInformationEditContract.View> viewProvider;

  // This provider is left uncached, so the presenter factory's get() calls go straight to
  // appComponent.rxErrorHandler().
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  // This is one list per component. The same instance goes to the adapter factory, to the
  // presenter factory and to the activity's field.
  private Provider<List<CommonData>> provideMyInformationEditListProvider;

  private Provider<MyInformationEditAdapter> provideMyInformationEditAdapterProvider;

  private Provider<MyInformationEditPresenter> myInformationEditPresenterProvider;

  // The constructor is only called from Builder.build(), with a module it has just created.
  private DaggerMyInformationEditComponent(MyInformationEditProvidesModule myInformationEditProvidesModuleParam,
      AppComponent appComponentParam, MyInformationEditContract.View viewParam) {
    initialize(myInformationEditProvidesModuleParam, appComponentParam, viewParam);
  }

  public static MyInformationEditComponent.Builder builder() {
    return new Builder();
  }

  // The order is fixed by dependencies: the list provider feeds the adapter factory, and both of
  // them, along with the model, view and error-handler providers, feed the presenter factory.
  // Assigning any of these later would pass a null provider into a factory.
  private void initialize(final MyInformationEditProvidesModule myInformationEditProvidesModuleParam,
      final AppComponent appComponentParam, final MyInformationEditContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.myInformationEditModelProvider = DoubleCheck.provider(MyInformationEditModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.provideMyInformationEditListProvider = DoubleCheck
        .provider(MyInformationEditProvidesModule_ProvideMyInformationEditListFactory.create(myInformationEditProvidesModuleParam));
    this.provideMyInformationEditAdapterProvider = DoubleCheck
        .provider(MyInformationEditProvidesModule_ProvideMyInformationEditAdapterFactory.create(myInformationEditProvidesModuleParam, provideMyInformationEditListProvider));
    // The raw Provider casts on the model and adapter providers rely on the class's
    // unchecked/rawtypes warning suppression.
    this.myInformationEditPresenterProvider = DoubleCheck.provider(MyInformationEditPresenter_Factory.create((Provider) myInformationEditModelProvider, viewProvider, rxErrorHandlerProvider, (Provider) provideMyInformationEditAdapterProvider, provideMyInformationEditListProvider));
  }

  @Override
  public void inject(MyInformationEditActivity myInformationEditActivity) {
    injectMyInformationEditActivity(myInformationEditActivity);
  }

  // The adapter and list are fetched here after the presenter, but because both providers cache,
  // the activity receives the same adapter and list objects the presenter was given, whatever the
  // order. Injecting a second activity with this component reuses all three.
  private MyInformationEditActivity injectMyInformationEditActivity(MyInformationEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myInformationEditPresenterProvider.get());
    MyInformationEditActivity_MembersInjector.injectMyInformationEditAdapter(instance, provideMyInformationEditAdapterProvider.get());
    MyInformationEditActivity_MembersInjector.injectMyInformationEditList(instance, provideMyInformationEditListProvider.get());
    return instance;
  }

  // Both setters must run before build(). The provides-module is always created inside build() and
  // cannot be supplied.
  private static final class Builder implements MyInformationEditComponent.Builder {
    private MyInformationEditContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyInformationEditContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyInformationEditComponent build() {
      // If view or appComponent was never set, these checks throw IllegalStateException naming the
      // missing type.
      Preconditions.checkBuilderRequirement(view, MyInformationEditContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyInformationEditComponent(new MyInformationEditProvidesModule(), appComponent, view);
    }
  }

  // Turns AppComponent.repositoryManager() into a Provider. It is reached only when the cached
  // model is first built.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Turns AppComponent.rxErrorHandler() into a Provider and rejects a null handler with the
  // message below.
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
