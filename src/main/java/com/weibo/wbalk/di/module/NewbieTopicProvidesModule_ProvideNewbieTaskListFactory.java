/*
 * Supplies the List<NewBieTask> by calling the module's provideNewbieTaskList(). A null result
 * throws a NullPointerException. Each get() repeats the call, because the factory stores only the
 * module.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.NewBieTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class NewbieTopicProvidesModule_ProvideNewbieTaskListFactory implements Factory<List<NewBieTask>> {
  private final NewbieTopicProvidesModule module;

  public NewbieTopicProvidesModule_ProvideNewbieTaskListFactory(NewbieTopicProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<NewBieTask> get() {
    return provideNewbieTaskList(module);
  }

  public static NewbieTopicProvidesModule_ProvideNewbieTaskListFactory create(
      NewbieTopicProvidesModule module) {
    return new NewbieTopicProvidesModule_ProvideNewbieTaskListFactory(module);
  }

  public static List<NewBieTask> provideNewbieTaskList(NewbieTopicProvidesModule instance) {
    // The static form lets callers that already hold the module skip the factory instance.
    return Preconditions.checkNotNull(instance.provideNewbieTaskList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
