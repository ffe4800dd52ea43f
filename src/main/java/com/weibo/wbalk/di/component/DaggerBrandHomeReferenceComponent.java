/*
 * Wires the objects that BrandHomeReferenceFragment needs. A builder collects the view and the
 * AppComponent, initialize links the providers once, and inject gives the fragment its presenter.
 * The presenter is built from the model, the view and a case reference list, and the model is
 * built from the repository manager that the AppComponent supplies. The model, the list and the
 * presenter are each cached per component instance, so they are created on the first inject call
 * and reused after that.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.BrandHomeReferenceModule_ProvideCaseReferenceListFactory;
import com.weibo.wbalk.mvp.contract.BrandHomeReferenceContract;
import com.weibo.wbalk.mvp.model.BrandHomeReferenceModel;
import com.weibo.wbalk.mvp.model.BrandHomeReferenceModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.presenter.BrandHomeReferencePresenter;
import com.weibo.wbalk.mvp.presenter.BrandHomeReferencePresenter_Factory;
import com.weibo.wbalk.mvp.ui.fragment.BrandHomeReferenceFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes warnings come from the raw (Provider) cast that initialize passes to
 * the presenter factory.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBrandHomeReferenceComponent implements BrandHomeReferenceComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<BrandHomeReferenceModel> brandHomeReferenceModelProvider;

  private Provider<BrandHomeReferenceContract.View> viewProvider;

  private Provider<List<CaseReference>> provideCaseReferenceListProvider;

  private Provider<BrandHomeReferencePresenter> brandHomeReferencePresenterProvider;

  private DaggerBrandHomeReferenceComponent(AppComponent appComponentParam, BrandHomeReferenceContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static BrandHomeReferenceComponent.Builder builder() {
    return new Builder();
  }

  // Order matters here: each factory keeps the provider fields that exist when it is created, so a
  // provider must be assigned before any factory that takes it, or that factory would hold null.
  private void initialize(final AppComponent appComponentParam, final BrandHomeReferenceContract.View viewParam) {

    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    // DoubleCheck makes the first get() create the model, and every later get() on this component
    // returns that same object.
    this.brandHomeReferenceModelProvider =
        DoubleCheck.provider(BrandHomeReferenceModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideCaseReferenceListProvider =
        DoubleCheck.provider(
            BrandHomeReferenceModule_ProvideCaseReferenceListFactory.create());
    // The raw cast drops the type argument so that the concrete model provider can fill the
    // factory's model parameter.
    this.brandHomeReferencePresenterProvider =
        DoubleCheck.provider(
            BrandHomeReferencePresenter_Factory.create(
                (Provider) brandHomeReferenceModelProvider,
                viewProvider,
                provideCaseReferenceListProvider));
  }

  @Override
  public void inject(BrandHomeReferenceFragment fragment) {
    injectBrandHomeReferenceFragment(fragment);
  }

  // Because the presenter provider is cached, two fragments injected through one component share a
  // single presenter.
  private BrandHomeReferenceFragment injectBrandHomeReferenceFragment(
      BrandHomeReferenceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, brandHomeReferencePresenterProvider.get());
    return instance;
  }

  // Both setters must be called before build(). A null argument fails at once with
  // NullPointerException, and an omitted one makes build() throw IllegalStateException.
  private static final class Builder implements BrandHomeReferenceComponent.Builder {
    private BrandHomeReferenceContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(BrandHomeReferenceContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BrandHomeReferenceComponent build() {
      Preconditions.checkBuilderRequirement(view, BrandHomeReferenceContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBrandHomeReferenceComponent(appComponent, view);
    }
  }

  // Calls the AppComponent on every get() without caching, and throws NullPointerException with
  // the given message if it returns null.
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
