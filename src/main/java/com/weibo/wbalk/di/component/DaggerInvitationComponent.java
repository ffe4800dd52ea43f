/*
 * Builds the invitation activity's presenter from a model, the activity's view and an
 * RxErrorHandler, and injects it into the base activity's presenter field. Use goes builder, then
 * view and appComponent in either order, then build, then inject. build rejects a missing input,
 * and the constructor wires the providers once through initialize. The model and presenter are
 * each created at most once per component, on first request.
 */
package com.weibo.wbalk.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.weibo.wbalk.mvp.contract.InvitationContract;
import com.weibo.wbalk.mvp.model.InvitationModel;
import com.weibo.wbalk.mvp.model.InvitationModel_Factory;
import com.weibo.wbalk.mvp.presenter.InvitationPresenter;
import com.weibo.wbalk.mvp.presenter.InvitationPresenter_Factory;
import com.weibo.wbalk.mvp.ui.activity.InvitationActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerInvitationComponent implements InvitationComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<InvitationModel> invitationModelProvider;

  private Provider<InvitationContract.View> viewProvider;

  // Not memoized, so the AppComponent is consulted on every get.
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<InvitationPresenter> invitationPresenterProvider;

  // Runs initialize once, and every provider field is assigned before the component is returned,
  // so inject never meets an unset provider.
  private DaggerInvitationComponent(AppComponent appComponentParam, InvitationContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static InvitationComponent.Builder builder() {
    return new DaggerInvitationComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final InvitationContract.View viewParam) {
    // Reads the repository manager from the AppComponent on demand; the model's DoubleCheck
    // wrapper means the model itself is constructed only once.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.invitationModelProvider =
        DoubleCheck.provider(InvitationModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The factory captures the provider fields set above, so their order matters; the raw cast
    // skips generic type checking for the model provider.
    this.invitationPresenterProvider =
        DoubleCheck.provider(InvitationPresenter_Factory.create((Provider) invitationModelProvider,
            viewProvider,
            rxErrorHandlerProvider));
  }

  @Override
  public void inject(InvitationActivity activity) {
    injectInvitationActivity(activity);
  }

  private InvitationActivity injectInvitationActivity(InvitationActivity instance) {
    // Returns the same presenter object on every call for this component instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, invitationPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements InvitationComponent.Builder {
    private AppComponent appComponent;

    private InvitationContract.View view;

    @Override
    public Builder view(InvitationContract.View view) {
      // Null is refused at once with NullPointerException; a value that was never set is caught
      // later by build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public InvitationComponent build() {
      Preconditions.checkBuilderRequirement(view, InvitationContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInvitationComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Null from the AppComponent becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
