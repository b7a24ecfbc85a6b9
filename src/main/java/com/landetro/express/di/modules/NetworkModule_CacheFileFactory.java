/*
 * A Dagger factory that yields the cache File. Each get() takes a fresh Context from the provider
 * and hands it to the static cacheFile, which code holding a module and a Context can also call
 * directly. No File is stored, so every get() calls the module again.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * Supplies the OkHttp cache directory from NetworkModule for the Context given by the provider. A
 * null result throws NullPointerException.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_CacheFileFactory implements Factory<File> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_CacheFileFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return cacheFile(module, contextProvider.get());
  }

  // Does the same as the constructor and checks no argument, so a null module fails only later, in
  // get().
  public static NetworkModule_CacheFileFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_CacheFileFactory(module, contextProvider);
  }

  public static File cacheFile(NetworkModule instance, Context context) {
    // checkNotNull returns the module's File unchanged and throws only when it is null.
    return Preconditions.checkNotNull(instance.cacheFile(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
