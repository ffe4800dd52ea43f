/*
 * Sets the userPointAdapter and pointList fields on an existing UserPointPresenter from two stored
 * providers. injectMembers takes a value from each provider and passes it to the matching static
 * method. UserPointPresenter_Factory reuses those static methods after construction, so both
 * routes assign the fields identically.
 */
package com.weibo.wbalk.mvp.presenter;

import com.weibo.wbalk.mvp.model.entity.UserGoldLog;
import com.weibo.wbalk.mvp.ui.adapter.UserPointAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class UserPointPresenter_MembersInjector implements
    MembersInjector<UserPointPresenter> {
  private final Provider<UserPointAdapter> userPointAdapterProvider;

  private final Provider<List<UserGoldLog>> pointListProvider;

  public UserPointPresenter_MembersInjector(
      Provider<UserPointAdapter> userPointAdapterProvider,
      Provider<List<UserGoldLog>> pointListProvider) {
    this.userPointAdapterProvider = userPointAdapterProvider;
    this.pointListProvider = pointListProvider;
  }

  public static MembersInjector<UserPointPresenter> create(
      Provider<UserPointAdapter> userPointAdapterProvider,
      Provider<List<UserGoldLog>> pointListProvider) {
    return new UserPointPresenter_MembersInjector(userPointAdapterProvider, pointListProvider);
  }

  /**
   * The adapter is set before the list, and both fields are overwritten on every call.
   */
  @Override
  public void injectMembers(UserPointPresenter instance) {
    injectUserPointAdapter(instance, userPointAdapterProvider.get());
    injectPointList(instance, pointListProvider.get());
  }

  public static void injectUserPointAdapter(UserPointPresenter instance,
      UserPointAdapter userPointAdapter) {
    instance.userPointAdapter = userPointAdapter;
  }

  /**
   * Stores the given list reference directly, including null.
   */
  public static void injectPointList(UserPointPresenter instance, List<UserGoldLog> pointList) {
    instance.pointList = pointList;
  }
}
