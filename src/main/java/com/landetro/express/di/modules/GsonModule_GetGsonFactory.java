/*
 * Supplies the Gson instance for injection by calling GsonModule.getGson each time get runs. This
 * class caches nothing itself.
 */
package com.landetro.express.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsonModule_GetGsonFactory implements Factory<Gson> {
  private final GsonModule module;

  public GsonModule_GetGsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return getGson(module);
  }

  public static GsonModule_GetGsonFactory create(GsonModule module) {
    return new GsonModule_GetGsonFactory(module);
  }

  // Throws NullPointerException with the given message if the module returns null.
  public static Gson getGson(GsonModule instance) {
    return Preconditions.checkNotNull(instance.getGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
