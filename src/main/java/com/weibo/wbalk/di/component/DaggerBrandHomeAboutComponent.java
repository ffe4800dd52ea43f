/*
 * Builds the object graph for the brand "about" screen and injects it into a
 * BrandHomeAboutActivity. Unlike the article components, it keeps no module object. Its list and
 * adapter factories are created with no module argument, so build() passes only the AppComponent
 * and the view. initialize links the providers lazily. The first inject creates the presenter
 * together with its model, adapter and list, so the activity, AboutBrandAdapter and the presenter
 * share one List of AboutBrandInfo.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.BrandHomeAboutModule_ProvideAboutBrandAdapterFactory;
import com.weibo.wbalk.di.module.BrandHomeAboutModule_ProvideAboutBrandListFactory;
import com.weibo.wbalk.mvp.contract.BrandHomeAboutContract;
import com.weibo.wbalk.mvp.model.BrandHomeAboutModel;
import com.weibo.wbalk.mvp.model.BrandHomeAboutModel_Factory;
import com.weibo.wbalk.mvp.model.entity.AboutBrandInfo;
import com.weibo.wbalk.mvp.presenter.BrandHomeAboutPresenter;
import com.weibo.wbalk.mvp.presenter.BrandHomeAboutPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.BrandHomeAboutActivity;
import com.weibo.wbalk.mvp.ui.activity.BrandHomeAboutActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.AboutBrandAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

// BrandHomeAboutComponent 的 Dagger 生成实现，负责向 BrandHomeAboutActivity 注入依赖
// 用到以下几种类型参数
// AppComponent component
// BrandHomeAboutContract.View view
public final class DaggerBrandHomeAboutComponent implements BrandHomeAboutComponent {
  /**
   * Uncached delegate to the AppComponent. It is read only through the cached model provider, so
   * the repository manager is requested when the model is first created.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<BrandHomeAboutModel> brandHomeAboutModelProvider;

  private Provider<BrandHomeAboutContract.View> viewProvider;

  private Provider<AboutBrandAdapter> provideAboutBrandAdapterProvider;

  /**
   * One list per component because of DoubleCheck. Both the adapter and the presenter are built
   * from this provider, and the activity receives the same instance.
   */
  private Provider<List<AboutBrandInfo>> provideAboutBrandListProvider;

  private Provider<BrandHomeAboutPresenter> brandHomeAboutPresenterProvider;


  private DaggerBrandHomeAboutComponent(AppComponent appComponentParam, BrandHomeAboutContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static BrandHomeAboutComponent.Builder builder() {
    return new Builder();
  }

  // 目的是组织依赖关系
  // BrandHomeAboutPresenter-->>BrandHomeAboutModel-->>IRepositoryManager
  //            \
  //             \->>AboutBrandAdapter-->>([AboutBrandInfo])List?
  //              \
  //               \->>[AboutBrandInfo]List?
  private void initialize(final AppComponent appComponentParam, final BrandHomeAboutContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);

    // BrandHomeAboutModel_Factory 对象，用于创建 BrandHomeAboutModel 对象
    // BrandHomeAboutModel 中需要的对象是 IRepositoryManager
    this.brandHomeAboutModelProvider = DoubleCheck.provider(BrandHomeAboutModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // BrandHomeAboutModule_ProvideAboutBrandAdapterFactory 创建AboutBrandAdapter对象，用于创建recyclerview的适配器
    // AboutBrandAdapter 依赖 List<AboutBrandInfo>，与注入 activity 的是同一个列表
    // 所以首先创建了List<AboutBrandInfo>这个对象作为参数传递给adapter
    this.provideAboutBrandListProvider = DoubleCheck.provider(BrandHomeAboutModule_ProvideAboutBrandListFactory.create());
    // Has to follow the list provider assignment, because the adapter factory holds the provider
    // reference it is given at this point. A null field here would break the first adapter
    // creation.
    this.provideAboutBrandAdapterProvider = DoubleCheck.provider(BrandHomeAboutModule_ProvideAboutBrandAdapterFactory.create(provideAboutBrandListProvider));
    // Shares the cached adapter and list providers with the activity injection, so the presenter
    // updates the same list the activity's adapter was built on.
    this.brandHomeAboutPresenterProvider = DoubleCheck.provider(BrandHomeAboutPresenter_Factory.create((Provider) brandHomeAboutModelProvider, viewProvider, provideAboutBrandAdapterProvider, provideAboutBrandListProvider));
  }

  // 注入 BrandHomeAboutActivity 的成员：presenter、adapter 和 list
  @Override
  public void inject(BrandHomeAboutActivity activity) {
    injectBrandHomeAboutActivity(activity);
  }

  private BrandHomeAboutActivity injectBrandHomeAboutActivity(BrandHomeAboutActivity instance) {
    // The presenter goes first, and its creation triggers the model, the adapter and the list. The
    // two following calls only read the cached instances.
    BaseActivity_MembersInjector.injectMPresenter(instance, brandHomeAboutPresenterProvider.get());
    BrandHomeAboutActivity_MembersInjector.injectAboutBrandAdapter(instance, provideAboutBrandAdapterProvider.get());
    BrandHomeAboutActivity_MembersInjector.injectAboutBrandList(instance, provideAboutBrandListProvider.get());
    return instance;
  }
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the AppComponent yields no repository
      // manager.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // 链式调用
  private static final class Builder implements BrandHomeAboutComponent.Builder {
    private BrandHomeAboutContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public DaggerBrandHomeAboutComponent.Builder view(BrandHomeAboutContract.View view) {
      // Rejects null right away. build() therefore only reports a view that was never set.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerBrandHomeAboutComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
    // 构建前检查 view 和 appComponent 都已设置
    @Override
    public BrandHomeAboutComponent build() {
      // Throws IllegalStateException for a missing view before it looks at the AppComponent.
      Preconditions.checkBuilderRequirement(view, BrandHomeAboutContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Only two arguments: no module instance is created, since the factories in initialize take
      // none.
      return new DaggerBrandHomeAboutComponent(appComponent, view);
    }
  }
}
