/*
 * Builds UserPointPresenter objects. get() constructs a presenter from the model and view
 * providers, then sets its adapter and its list of UserGoldLog through the static methods of
 * UserPointPresenter_MembersInjector. The constructor therefore runs before those two fields are
 * assigned and cannot depend on them. create and the public constructor only store the four
 * providers.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.contract.UserPointContract;
import com.weibo.wbalk.mvp.model.entity.UserGoldLog;
import com.weibo.wbalk.mvp.ui.adapter.UserPointAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class UserPointPresenter_Factory implements Factory<UserPointPresenter> {
  private final Provider<UserPointContract.Model> modelProvider;

  private final Provider<UserPointContract.View> viewProvider;

  private final Provider<UserPointAdapter> userPointAdapterProvider;

  private final Provider<List<UserGoldLog>> pointListProvider;

  public UserPointPresenter_Factory(
      Provider<UserPointContract.Model> modelProvider,
      Provider<UserPointContract.View> viewProvider,
      Provider<UserPointAdapter> userPointAdapterProvider,
      Provider<List<UserGoldLog>> pointListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.userPointAdapterProvider = userPointAdapterProvider;
    this.pointListProvider = pointListProvider;
  }

  /**
   * Each call returns a new presenter and asks every provider once, so repeated calls share
   * objects only if the providers themselves return shared ones.
   */
  @Override
  public UserPointPresenter get() {
    UserPointPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Field assignment happens after construction; reordering these lines ahead of newInstance is
    // not possible because instance would not yet exist.
    UserPointPresenter_MembersInjector.injectUserPointAdapter(instance, userPointAdapterProvider.get());
    UserPointPresenter_MembersInjector.injectPointList(instance, pointListProvider.get());
    return instance;
  }

  public static UserPointPresenter_Factory create(
      Provider<UserPointContract.Model> modelProvider,
      Provider<UserPointContract.View> viewProvider,
      Provider<UserPointAdapter> userPointAdapterProvider,
      Provider<List<UserGoldLog>> pointListProvider) {
    return new UserPointPresenter_Factory(modelProvider, viewProvider, userPointAdapterProvider, pointListProvider);
  }

  /**
   * Runs only the constructor, leaving userPointAdapter and pointList unset for callers that use
   * it directly.
   */
  public static UserPointPresenter newInstance(UserPointContract.Model model,
      UserPointContract.View rootView) {
    return new UserPointPresenter(model, rootView);
  }
}
