/*
 * Supplies the List<CaseTopic> binding for MyDownloadTopicProvidesModule by calling its
 * provideTopicList and checking that the result is not null. The module given to the constructor
 * or to create is the only state.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseTopic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MyDownloadTopicProvidesModule_ProvideTopicListFactory implements Factory<List<CaseTopic>> {
  private final MyDownloadTopicProvidesModule module;

  public MyDownloadTopicProvidesModule_ProvideTopicListFactory(
      MyDownloadTopicProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<CaseTopic> get() {
    return provideTopicList(module);
  }

  public static MyDownloadTopicProvidesModule_ProvideTopicListFactory create(
      MyDownloadTopicProvidesModule module) {
    return new MyDownloadTopicProvidesModule_ProvideTopicListFactory(module);
  }

  public static List<CaseTopic> provideTopicList(MyDownloadTopicProvidesModule instance) {
    // A null list throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTopicList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
