/*
 * Supplies Gson by calling GsonModule.getGson through a static proxy that rejects a null result.
 * With no inputs besides the module, every get() is just that one call, and its value is returned.
 */
package com.landetro.express.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonModule_GetGsonFactory implements Factory<Gson> {
  private final GsonModule module;

  public GsonModule_GetGsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return proxyGetGson(module);
  }

  public static GsonModule_GetGsonFactory create(GsonModule module) {
    return new GsonModule_GetGsonFactory(module);
  }

  public static Gson proxyGetGson(GsonModule instance) {
    return Preconditions.checkNotNull(instance.getGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
