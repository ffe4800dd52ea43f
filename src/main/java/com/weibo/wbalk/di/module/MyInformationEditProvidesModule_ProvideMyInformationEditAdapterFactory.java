/*
 * Hands Dagger a MyInformationEditAdapter. Its get() resolves the List<CommonData> through the
 * held provider and passes it to the module's provideMyInformationEditAdapter(list). The static
 * helper turns a null adapter into a NullPointerException. Nothing is resolved at construction;
 * both fields are just stored until get() is called.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CommonData;
import com.weibo.wbalk.mvp.ui.adapter.MyInformationEditAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MyInformationEditProvidesModule_ProvideMyInformationEditAdapterFactory implements Factory<MyInformationEditAdapter> {
  private final MyInformationEditProvidesModule module;

  /**
   * Looked up again at every get(); reuse of one list across calls depends on how this provider
   * was built.
   */
  private final Provider<List<CommonData>> listProvider;

  public MyInformationEditProvidesModule_ProvideMyInformationEditAdapterFactory(
      MyInformationEditProvidesModule module, Provider<List<CommonData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public MyInformationEditAdapter get() {
    // Calls the static helper, so a direct call to provideMyInformationEditAdapter with a list
    // follows the same null check as graph injection.
    return provideMyInformationEditAdapter(module, listProvider.get());
  }

  public static MyInformationEditProvidesModule_ProvideMyInformationEditAdapterFactory create(
      MyInformationEditProvidesModule module, Provider<List<CommonData>> listProvider) {
    return new MyInformationEditProvidesModule_ProvideMyInformationEditAdapterFactory(module, listProvider);
  }

  public static MyInformationEditAdapter provideMyInformationEditAdapter(
      MyInformationEditProvidesModule instance, List<CommonData> list) {
    return Preconditions.checkNotNull(instance.provideMyInformationEditAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
