/*
 * Creates an RxPermissions object for the note detail screen by calling provideRxPermissions on
 * the held PlanetNoteDetailProvidesModule with the View taken from the Provider. The photo album,
 * product, search, setting and splash factories call a static module method instead. This one
 * needs the module instance, so both the module and the Provider must be passed to create.
 */
package com.weibo.wbalk.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.mvp.contract.PlanetNoteDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanetNoteDetailProvidesModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final PlanetNoteDetailProvidesModule module;

  /**
   * Asked for the View on every get(), so the current View reaches the module.
   */
  private final Provider<PlanetNoteDetailContract.View> viewProvider;

  public PlanetNoteDetailProvidesModule_ProvideRxPermissionsFactory(
      PlanetNoteDetailProvidesModule module, Provider<PlanetNoteDetailContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(module, viewProvider.get());
  }

  public static PlanetNoteDetailProvidesModule_ProvideRxPermissionsFactory create(
      PlanetNoteDetailProvidesModule module,
      Provider<PlanetNoteDetailContract.View> viewProvider) {
    return new PlanetNoteDetailProvidesModule_ProvideRxPermissionsFactory(module, viewProvider);
  }

  public static RxPermissions provideRxPermissions(PlanetNoteDetailProvidesModule instance,
      PlanetNoteDetailContract.View view) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
