/*
 * Produces a PlanetNoteAdapter for the my-publish module by pulling a List of WeDreamNote from its
 * Provider and passing it to providePlanetNoteAdapter on the held PlanetMyPublishProvidesModule.
 * The static create and providePlanetNoteAdapter methods let callers build the factory, or run the
 * provision, with values they already hold.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamNote;
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PlanetMyPublishProvidesModule_ProvidePlanetNoteAdapterFactory implements Factory<PlanetNoteAdapter> {
  private final PlanetMyPublishProvidesModule module;

  /**
   * Resolved on each get() call, not at construction.
   */
  private final Provider<List<WeDreamNote>> listProvider;

  public PlanetMyPublishProvidesModule_ProvidePlanetNoteAdapterFactory(
      PlanetMyPublishProvidesModule module, Provider<List<WeDreamNote>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public PlanetNoteAdapter get() {
    return providePlanetNoteAdapter(module, listProvider.get());
  }

  public static PlanetMyPublishProvidesModule_ProvidePlanetNoteAdapterFactory create(
      PlanetMyPublishProvidesModule module, Provider<List<WeDreamNote>> listProvider) {
    return new PlanetMyPublishProvidesModule_ProvidePlanetNoteAdapterFactory(module, listProvider);
  }

  public static PlanetNoteAdapter providePlanetNoteAdapter(PlanetMyPublishProvidesModule instance,
      List<WeDreamNote> list) {
    // A null from the module method raises NullPointerException here with this message.
    return Preconditions.checkNotNull(instance.providePlanetNoteAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
