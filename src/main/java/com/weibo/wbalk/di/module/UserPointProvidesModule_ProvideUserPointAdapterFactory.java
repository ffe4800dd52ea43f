/*
 * Builds the user point adapter on each get(): fetches a gold log list from the provider, then
 * calls the module object's instance method with it, throwing NullPointerException with the shown
 * message if that method returns null.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.UserGoldLog;
import com.weibo.wbalk.mvp.ui.adapter.UserPointAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserPointProvidesModule_ProvideUserPointAdapterFactory implements Factory<UserPointAdapter> {
  private final UserPointProvidesModule module;

  // Consulted anew per get(), so the adapter receives whatever list instance the provider yields
  // at that moment.
  private final Provider<List<UserGoldLog>> listProvider;

  public UserPointProvidesModule_ProvideUserPointAdapterFactory(
      UserPointProvidesModule module, Provider<List<UserGoldLog>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public UserPointAdapter get() {
    return provideUserPointAdapter(module, listProvider.get());
  }

  public static UserPointProvidesModule_ProvideUserPointAdapterFactory create(
      UserPointProvidesModule module, Provider<List<UserGoldLog>> listProvider) {
    return new UserPointProvidesModule_ProvideUserPointAdapterFactory(module, listProvider);
  }

  // Needs both a module and a list; usable without a factory.
  public static UserPointAdapter provideUserPointAdapter(
      UserPointProvidesModule instance, List<UserGoldLog> list) {
    return Preconditions.checkNotNull(
        instance.provideUserPointAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
