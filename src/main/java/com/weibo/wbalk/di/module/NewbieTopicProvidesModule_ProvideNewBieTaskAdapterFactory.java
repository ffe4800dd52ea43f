/*
 * Supplies the NewBieTaskAdapter for injection. get() takes the List<NewBieTask> from the held
 * provider and passes it to the module's provideNewBieTaskAdapter(list). The static helper rejects
 * a null adapter with a NullPointerException. Construction only stores the module and the
 * provider.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.NewBieTask;
import com.weibo.wbalk.mvp.ui.adapter.NewBieTaskAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class NewbieTopicProvidesModule_ProvideNewBieTaskAdapterFactory implements Factory<NewBieTaskAdapter> {
  private final NewbieTopicProvidesModule module;

  /**
   * A provider, not a list, so the task list is resolved at the moment an adapter is requested.
   */
  private final Provider<List<NewBieTask>> listProvider;

  public NewbieTopicProvidesModule_ProvideNewBieTaskAdapterFactory(
      NewbieTopicProvidesModule module, Provider<List<NewBieTask>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public NewBieTaskAdapter get() {
    // The list is obtained first because the module needs it to build the adapter.
    return provideNewBieTaskAdapter(module, listProvider.get());
  }

  public static NewbieTopicProvidesModule_ProvideNewBieTaskAdapterFactory create(
      NewbieTopicProvidesModule module, Provider<List<NewBieTask>> listProvider) {
    return new NewbieTopicProvidesModule_ProvideNewBieTaskAdapterFactory(module, listProvider);
  }

  public static NewBieTaskAdapter provideNewBieTaskAdapter(NewbieTopicProvidesModule instance,
      List<NewBieTask> list) {
    return Preconditions.checkNotNull(instance.provideNewBieTaskAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
