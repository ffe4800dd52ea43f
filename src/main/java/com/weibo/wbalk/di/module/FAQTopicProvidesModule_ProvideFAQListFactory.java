/*
 * Dagger factory for the List<FAQ> produced by the held FAQTopicProvidesModule's provideFAQList
 * method. get() delegates to the static helper, which null-checks the list.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.FAQ;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FAQTopicProvidesModule_ProvideFAQListFactory implements Factory<List<FAQ>> {
  private final FAQTopicProvidesModule module;

  public FAQTopicProvidesModule_ProvideFAQListFactory(FAQTopicProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<FAQ> get() {
    return provideFAQList(module);
  }

  public static FAQTopicProvidesModule_ProvideFAQListFactory create(FAQTopicProvidesModule module) {
    return new FAQTopicProvidesModule_ProvideFAQListFactory(module);
  }

  public static List<FAQ> provideFAQList(FAQTopicProvidesModule instance) {
    // A null list throws NullPointerException here, so injectees never receive null through this
    // factory.
    return Preconditions.checkNotNull(instance.provideFAQList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
