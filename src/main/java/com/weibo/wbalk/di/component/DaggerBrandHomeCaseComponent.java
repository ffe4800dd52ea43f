/*
 * Builds the object graph for the brand case tab and injects it into a BrandHomeCaseFragment. It
 * has no adapter: the presenter and the fragment are linked only through a shared List of
 * CaseItemInfo. build() checks both inputs and passes them on without a module object. initialize
 * chains the cached providers, and inject creates the presenter, which pulls in the model and the
 * list, before handing the fragment that same list.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.BrandHomeCaseModule_ProvideCaseListFactory;
import com.weibo.wbalk.mvp.contract.BrandHomeCaseContract;
import com.weibo.wbalk.mvp.model.BrandHomeCaseModel;
import com.weibo.wbalk.mvp.model.BrandHomeCaseModel_Factory;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.presenter.BrandHomeCasePresenter;
import com.weibo.wbalk.mvp.presenter.BrandHomeCasePresenter_Factory;
import com.weibo.wbalk.mvp.ui.fragment.BrandHomeCaseFragment;
import com.weibo.wbalk.mvp.ui.fragment.BrandHomeCaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

// BrandHomeCaseComponent 的 Dagger 生成实现，负责向 BrandHomeCaseFragment 注入依赖
// 用到以下几种类型参数
// AppComponent component
// BrandHomeCaseContract.View view
public final class DaggerBrandHomeCaseComponent implements BrandHomeCaseComponent {
  /**
   * Not cached. Only the model factory reads it, and the model is cached, so the repository
   * manager is fetched when the model is first built.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<BrandHomeCaseModel> brandHomeCaseModelProvider;

  private Provider<BrandHomeCaseContract.View> viewProvider;

  /**
   * Cached per component. The presenter and the fragment receive one list object, so items put
   * into it by either side are visible to the other.
   */
  private Provider<List<CaseItemInfo>> provideCaseListProvider;

  private Provider<BrandHomeCasePresenter> brandHomeCasePresenterProvider;


  private DaggerBrandHomeCaseComponent(AppComponent appComponentParam, BrandHomeCaseContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static BrandHomeCaseComponent.Builder builder() {
    return new Builder();
  }

  // 目的是组织依赖关系
  // BrandHomeCasePresenter-->>BrandHomeCaseModel-->>IRepositoryManager
  //            \
  //             \->>[CaseItemInfo]List?
  private void initialize(final AppComponent appComponentParam, final BrandHomeCaseContract.View viewParam) {
    // Holds the AppComponent and defers the repository manager lookup until model creation.
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);

    // BrandHomeCaseModel_Factory 对象，用于创建 BrandHomeCaseModel 对象
    // BrandHomeCaseModel 中需要的对象是 IRepositoryManager
    this.brandHomeCaseModelProvider = DoubleCheck.provider(BrandHomeCaseModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // presenter 与 fragment 共用同一个 List<CaseItemInfo>
    this.provideCaseListProvider = DoubleCheck.provider(BrandHomeCaseModule_ProvideCaseListFactory.create());
    // Must come after the list provider assignment, because the presenter factory keeps the
    // provider reference it is handed.
    this.brandHomeCasePresenterProvider = DoubleCheck.provider(BrandHomeCasePresenter_Factory.create((Provider) brandHomeCaseModelProvider, viewProvider, provideCaseListProvider));
  }

  // 注入 BrandHomeCaseFragment 的成员：presenter 和 list
  @Override
  public void inject(BrandHomeCaseFragment fragment) {
    injectBrandHomeCaseFragment(fragment);
  }

  private BrandHomeCaseFragment injectBrandHomeCaseFragment(BrandHomeCaseFragment instance) {
    // Requesting the presenter first creates the model and the list. The list injected on the next
    // line is that cached object, and a second fragment injected by this component would get the
    // same presenter and list.
    BaseFragment_MembersInjector.injectMPresenter(instance, brandHomeCasePresenterProvider.get());
    BrandHomeCaseFragment_MembersInjector.injectCaseList(instance, provideCaseListProvider.get());
    return instance;
  }
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the AppComponent ends in a NullPointerException with this
      // message instead of a model built on null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // 链式调用
  private static final class Builder implements BrandHomeCaseComponent.Builder {
    private BrandHomeCaseContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public DaggerBrandHomeCaseComponent.Builder view(BrandHomeCaseContract.View view) {
      // Null is refused immediately. Repeating the call replaces the previous view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerBrandHomeCaseComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
    // 构建前检查 view 和 appComponent 都已设置
    @Override
    public BrandHomeCaseComponent build() {
      // Each check throws IllegalStateException naming the unset type, and the view is checked
      // first.
      Preconditions.checkBuilderRequirement(view, BrandHomeCaseContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBrandHomeCaseComponent(appComponent, view);
    }
  }
}
