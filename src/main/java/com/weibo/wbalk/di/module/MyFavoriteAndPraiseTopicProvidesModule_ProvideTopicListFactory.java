/*
 * Supplies a List<CaseTopic> from the module's provideTopicList(), rejecting a null result with a
 * NullPointerException. Nothing is cached in this class, so every get() reaches the module again.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CaseTopic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MyFavoriteAndPraiseTopicProvidesModule_ProvideTopicListFactory implements Factory<List<CaseTopic>> {
  private final MyFavoriteAndPraiseTopicProvidesModule module;

  public MyFavoriteAndPraiseTopicProvidesModule_ProvideTopicListFactory(MyFavoriteAndPraiseTopicProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<CaseTopic> get() {
    return provideTopicList(module);
  }

  public static MyFavoriteAndPraiseTopicProvidesModule_ProvideTopicListFactory create(
      MyFavoriteAndPraiseTopicProvidesModule module) {
    return new MyFavoriteAndPraiseTopicProvidesModule_ProvideTopicListFactory(module);
  }

  public static List<CaseTopic> provideTopicList(MyFavoriteAndPraiseTopicProvidesModule instance) {
    // The message names the rule being enforced: a provider method not marked @Nullable may not
    // return null.
    return Preconditions.checkNotNull(instance.provideTopicList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
