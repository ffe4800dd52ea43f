/*
 * Supplies the List<CommonData> used for information editing by calling the module's
 * provideMyInformationEditList(). A null return throws a NullPointerException. The factory holds
 * the module and no list, so each get() returns whatever the module builds on that call.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.CommonData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MyInformationEditProvidesModule_ProvideMyInformationEditListFactory implements Factory<List<CommonData>> {
  private final MyInformationEditProvidesModule module;

  public MyInformationEditProvidesModule_ProvideMyInformationEditListFactory(MyInformationEditProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<CommonData> get() {
    return provideMyInformationEditList(module);
  }

  public static MyInformationEditProvidesModule_ProvideMyInformationEditListFactory create(
      MyInformationEditProvidesModule module) {
    return new MyInformationEditProvidesModule_ProvideMyInformationEditListFactory(module);
  }

  public static List<CommonData> provideMyInformationEditList(
      MyInformationEditProvidesModule instance) {
    // This helper is static, so code that already has the module can get the checked list without
    // creating a factory.
    return Preconditions.checkNotNull(instance.provideMyInformationEditList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
