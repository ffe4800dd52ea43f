/*
 * Builds the dependency graph for the FAQ topic screen and injects it into the activity. The
 * builder requires a view and an AppComponent, and build() adds its own FAQTopicProvidesModule.
 * initialize() links model, list, adapter and presenter providers in dependency order, and each of
 * these is memoized per component instance. The presenter additionally receives the app-wide
 * RxErrorHandler, pulled from AppComponent on demand. After inject, the activity's presenter,
 * adapter and list fields refer to the very objects the presenter was built with.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.FAQTopicProvidesModule;
import com.weibo.wbalk.di.module.FAQTopicProvidesModule_ProvideFAQListFactory;
import com.weibo.wbalk.di.module.FAQTopicProvidesModule_ProvideFAQTopicAdapterFactory;
import com.weibo.wbalk.mvp.contract.FAQTopicContract;
import com.weibo.wbalk.mvp.model.FAQTopicModel;
import com.weibo.wbalk.mvp.model.FAQTopicModel_Factory;
import com.weibo.wbalk.mvp.model.entity.FAQ;
import com.weibo.wbalk.mvp.presenter.FAQTopicPresenter;
import com.weibo.wbalk.mvp.presenter.FAQTopicPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.FAQTopicActivity;
import com.weibo.wbalk.mvp.ui.activity.FAQTopicActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.FAQTopicAdapter;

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
public final class DaggerFAQTopicComponent implements FAQTopicComponent {
  // All seven providers are set only in initialize. A provider that another one depends on must be
  // assigned before it.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<FAQTopicModel> fAQTopicModelProvider;

  private Provider<FAQTopicContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<List<FAQ>> provideFAQListProvider;

  private Provider<FAQTopicAdapter> provideFAQTopicAdapterProvider;

  private Provider<FAQTopicPresenter> fAQTopicPresenterProvider;

  // Reached only through Builder.build, after both required inputs have passed their null checks.
  private DaggerFAQTopicComponent(FAQTopicProvidesModule faQTopicProvidesModuleParam,
      AppComponent appComponentParam,
      FAQTopicContract.View viewParam) {

    initialize(faQTopicProvidesModuleParam, appComponentParam, viewParam);

  }

  public static FAQTopicComponent.Builder builder() {
    return new DaggerFAQTopicComponent.Builder();
  }

  private void initialize(final FAQTopicProvidesModule faQTopicProvidesModuleParam,
      final AppComponent appComponentParam, final FAQTopicContract.View viewParam) {

    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);

    // The model is created on the first get and reused afterwards. Its repository manager is
    // fetched from AppComponent at that moment, not when the component is built.
    this.fAQTopicModelProvider = DoubleCheck.provider(FAQTopicModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    // Not memoized. Each get calls appComponent.rxErrorHandler() again, but the presenter that
    // consumes it is memoized, so in practice it is read once per component.
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(appComponentParam);

    this.provideFAQListProvider = DoubleCheck.provider(FAQTopicProvidesModule_ProvideFAQListFactory.create(faQTopicProvidesModuleParam));

    // Placed after the list provider so the factory captures a non-null reference. The adapter and
    // the presenter then draw on one memoized list.
    this.provideFAQTopicAdapterProvider = DoubleCheck.provider(FAQTopicProvidesModule_ProvideFAQTopicAdapterFactory.create(faQTopicProvidesModuleParam, provideFAQListProvider));

    // Argument order matters to the factory: model, view, error handler, adapter, then list. The
    // raw cast on the model provider drops its type argument.
    this.fAQTopicPresenterProvider = DoubleCheck.provider(FAQTopicPresenter_Factory.create((Provider) fAQTopicModelProvider, viewProvider, rxErrorHandlerProvider, provideFAQTopicAdapterProvider, provideFAQListProvider));
  }

  @Override
  public void inject(FAQTopicActivity activity) {
    injectFAQTopicActivity(activity);
  }

  private FAQTopicActivity injectFAQTopicActivity(FAQTopicActivity instance) {
    // The presenter's get builds the adapter and the list as a side effect. The two calls below
    // then return those same memoized objects rather than new ones.
    BaseActivity_MembersInjector.injectMPresenter(instance, fAQTopicPresenterProvider.get());
    FAQTopicActivity_MembersInjector.injectFaqAdapter(instance, provideFAQTopicAdapterProvider.get())
    ;
    FAQTopicActivity_MembersInjector.injectFaqList(instance, provideFAQListProvider.get());
    return instance;
  }

  private static final class Builder implements FAQTopicComponent.Builder {
    private FAQTopicContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(FAQTopicContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FAQTopicComponent build() {
      // Fails with IllegalStateException when a required input was never supplied. The error names
      // the missing type.
      Preconditions.checkBuilderRequirement(view, FAQTopicContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new FAQTopicProvidesModule is created on every build, so two components never share list
      // or adapter instances.
      return new DaggerFAQTopicComponent(new FAQTopicProvidesModule(), appComponent, view);
    }
  }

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

  private static class AppComponentRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null handler from AppComponent is turned into a NullPointerException with this message
      // instead of reaching the presenter.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
