/*
 * Supplies the list of user gold logs by calling the module object's provider method on each
 * get(); a null result raises NullPointerException rather than being injected.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.UserGoldLog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserPointProvidesModule_ProvideUserPointListFactory implements Factory<List<UserGoldLog>> {
  // Fixed at construction; every get() calls into this same module.
  private final UserPointProvidesModule module;

  public UserPointProvidesModule_ProvideUserPointListFactory(UserPointProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<UserGoldLog> get() {
    return provideUserPointList(module);
  }

  public static UserPointProvidesModule_ProvideUserPointListFactory create(
      UserPointProvidesModule module) {
    return new UserPointProvidesModule_ProvideUserPointListFactory(module);
  }

  // Static route to the same null-checked list for callers holding a module.
  public static List<UserGoldLog> provideUserPointList(UserPointProvidesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserPointList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
