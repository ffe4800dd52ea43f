/*
 * Returns the List of WeDreamNote from providePlanetNoteList on the held
 * PlanetNoteListProvidesModule, with the module as its sole input.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.model.entity.WeDreamNote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PlanetNoteListProvidesModule_ProvidePlanetNoteListFactory implements Factory<List<WeDreamNote>> {
  private final PlanetNoteListProvidesModule module;

  public PlanetNoteListProvidesModule_ProvidePlanetNoteListFactory(
      PlanetNoteListProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<WeDreamNote> get() {
    // Each call runs the module method again; no result is cached here.
    return providePlanetNoteList(module);
  }

  public static PlanetNoteListProvidesModule_ProvidePlanetNoteListFactory create(
      PlanetNoteListProvidesModule module) {
    return new PlanetNoteListProvidesModule_ProvidePlanetNoteListFactory(module);
  }

  public static List<WeDreamNote> providePlanetNoteList(PlanetNoteListProvidesModule instance) {
    // A null list from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePlanetNoteList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
