/*
 * Dagger factory that builds a FAQTopicAdapter from the held FAQTopicProvidesModule and the
 * List<FAQ> from listProvider. get() fetches the list, then the static helper calls
 * provideFAQTopicAdapter on the module and rejects a null result. Nothing is cached, so each get()
 * returns whatever the module returns on that call.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.FAQ;
import com.weibo.wbalk.mvp.ui.adapter.FAQTopicAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FAQTopicProvidesModule_ProvideFAQTopicAdapterFactory implements Factory<FAQTopicAdapter> {
  private final FAQTopicProvidesModule module;

  // Read on every get(), and the returned list is handed straight to the module method.
  private final Provider<List<FAQ>> listProvider;

  public FAQTopicProvidesModule_ProvideFAQTopicAdapterFactory(FAQTopicProvidesModule module,
      Provider<List<FAQ>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public FAQTopicAdapter get() {
    return provideFAQTopicAdapter(module, listProvider.get());
  }

  public static FAQTopicProvidesModule_ProvideFAQTopicAdapterFactory create(
      FAQTopicProvidesModule module, Provider<List<FAQ>> listProvider) {
    return new FAQTopicProvidesModule_ProvideFAQTopicAdapterFactory(module, listProvider);
  }

  public static FAQTopicAdapter provideFAQTopicAdapter(FAQTopicProvidesModule instance,
      List<FAQ> list) {
    return Preconditions.checkNotNull(instance.provideFAQTopicAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
