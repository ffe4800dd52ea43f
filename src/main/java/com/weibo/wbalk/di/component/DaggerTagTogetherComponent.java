/*
 * Builds the tag-together screen's objects and hands them to the activity. The builder collects a
 * view and an AppComponent, and the constructor then lays out a chain of providers once. inject()
 * pulls the presenter, two adapters and two lists from those providers and sets them on the
 * activity. The repository manager and error handler are fetched from the AppComponent on each
 * request. The model, lists, adapters and presenter are wrapped in DoubleCheck, so each is created
 * at most once per component instance. The presenter, adapters and activity are therefore handed
 * the same cached list providers.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.di.module.TagTogetherModule_ProvideTagMultipleListFactory;
import com.weibo.wbalk.di.module.TagTogetherModule_ProvideTagTogetherAdapterFactory;
import com.weibo.wbalk.di.module.TagTogetherModule_ProvideTagTogetherLeftAdapterFactory;
import com.weibo.wbalk.di.module.TagTogetherModule_ProvideTagTogetherListFactory;
import com.weibo.wbalk.mvp.contract.TagTogetherContract;
import com.weibo.wbalk.mvp.model.TagTogetherModel;
import com.weibo.wbalk.mvp.model.TagTogetherModel_Factory;
import com.weibo.wbalk.mvp.model.entity.TagMultipleItem;
import com.weibo.wbalk.mvp.model.entity.TagTogetherInfo;
import com.weibo.wbalk.mvp.presenter.TagTogetherPresenter;
import com.weibo.wbalk.mvp.presenter.TagTogetherPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.TagTogetherActivity;
import com.weibo.wbalk.mvp.ui.activity.TagTogetherActivity_MembersInjector;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherAdapter;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherLeftAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A fresh instance holds fresh caches, so two activities injected from two components never share
 * a presenter, adapter or list.
 */
public final class DaggerTagTogetherComponent implements TagTogetherComponent {
  /**
   * Not cached here: each get() asks the AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<TagTogetherModel> tagTogetherModelProvider;

  /**
   * InstanceFactory returns the exact view object given to the builder, never a copy or a new one.
   */
  private Provider<TagTogetherContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Cached list fed to the left adapter factory, the presenter factory and the activity's
   * leftList, so all three receive one instance.
   */
  private Provider<List<TagTogetherInfo>> provideTagTogetherListProvider;

  private Provider<TagTogetherLeftAdapter> provideTagTogetherLeftAdapterProvider;

  /**
   * Right-hand counterpart of the list above, shared by the right adapter factory, the presenter
   * factory and the activity's rightList.
   */
  private Provider<List<TagMultipleItem>> provideTagMultipleListProvider;

  private Provider<TagTogetherAdapter> provideTagTogetherAdapterProvider;

  private Provider<TagTogetherPresenter> tagTogetherPresenterProvider;

  /**
   * Only build() calls this, after checking that both inputs are set, so initialize never sees a
   * missing view or AppComponent.
   */
  private DaggerTagTogetherComponent(AppComponent appComponentParam, TagTogetherContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static TagTogetherComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the provider field as it stands at that
   * moment. The model line reads repositoryManagerProvider set just above; if they were swapped,
   * the factory would capture null.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponentParam, final TagTogetherContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam);
    this.tagTogetherModelProvider = DoubleCheck.provider(TagTogetherModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    this.provideTagTogetherListProvider = DoubleCheck.provider(TagTogetherModule_ProvideTagTogetherListFactory.create());
    this.provideTagTogetherLeftAdapterProvider = DoubleCheck.provider(TagTogetherModule_ProvideTagTogetherLeftAdapterFactory.create(provideTagTogetherListProvider));
    this.provideTagMultipleListProvider = DoubleCheck.provider(TagTogetherModule_ProvideTagMultipleListFactory.create());
    this.provideTagTogetherAdapterProvider = DoubleCheck.provider(TagTogetherModule_ProvideTagTogetherAdapterFactory.create(provideTagMultipleListProvider));
    // The presenter takes seven providers. Five of them are DoubleCheck-wrapped, so the lists and
    // adapters it is given match the ones later injected into the activity.
    this.tagTogetherPresenterProvider = DoubleCheck.provider(TagTogetherPresenter_Factory.create((Provider) tagTogetherModelProvider, viewProvider, rxErrorHandlerProvider, provideTagTogetherLeftAdapterProvider, provideTagTogetherListProvider, provideTagTogetherAdapterProvider, provideTagMultipleListProvider));
  }

  @Override
  public void inject(TagTogetherActivity tagTogetherActivity) {
    injectTagTogetherActivity(tagTogetherActivity);
  }

  /**
   * Every get() here hits a DoubleCheck or the view factory, so a second inject on the same
   * component reuses the same presenter, adapters and lists rather than creating new ones.
   */
  private TagTogetherActivity injectTagTogetherActivity(TagTogetherActivity instance) {
    // The presenter goes into the mPresenter field handled by BaseActivity's injector; the
    // remaining four go into fields declared on TagTogetherActivity itself.
    BaseActivity_MembersInjector.injectMPresenter(instance, tagTogetherPresenterProvider.get());
    TagTogetherActivity_MembersInjector.injectLeftAdapter(instance, provideTagTogetherLeftAdapterProvider.get());
    TagTogetherActivity_MembersInjector.injectLeftList(instance, provideTagTogetherListProvider.get());
    TagTogetherActivity_MembersInjector.injectRightAdapter(instance, provideTagTogetherAdapterProvider.get());
    TagTogetherActivity_MembersInjector.injectRightList(instance, provideTagMultipleListProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once with a NullPointerException. build() throws
   * IllegalStateException if either setter was never called, and setting one twice keeps the last
   * value.
   */
  private static final class Builder implements TagTogetherComponent.Builder {
    private TagTogetherContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(TagTogetherContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TagTogetherComponent build() {
      Preconditions.checkBuilderRequirement(view, TagTogetherContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTagTogetherComponent(appComponent, view);
    }
  }

  /**
   * Exposes AppComponent.repositoryManager() as a Provider. If the AppComponent returns null,
   * get() throws a NullPointerException carrying the message below.
   */
  private static class AppComponentRepositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through as the repository manager adapter, for the RxErrorHandler; nothing is
   * cached, and a null result throws.
   */
  private static class AppComponentRxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
