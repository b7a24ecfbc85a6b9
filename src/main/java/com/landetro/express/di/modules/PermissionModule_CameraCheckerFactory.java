/*
 * Supplies a CameraChecker by passing an Android Context from its provider to
 * PermissionModule.cameraChecker, and turns a null return into a NullPointerException.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import com.landetro.express.fileprovider.CameraChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionModule_CameraCheckerFactory implements Factory<CameraChecker> {
  private final PermissionModule module;

  private final Provider<Context> contextProvider;

  public PermissionModule_CameraCheckerFactory(PermissionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraChecker get() {
    // The Context is fetched once per call; constructing the factory never touches the provider.
    return cameraChecker(module, contextProvider.get());
  }

  public static PermissionModule_CameraCheckerFactory create(PermissionModule module,
      Provider<Context> contextProvider) {
    return new PermissionModule_CameraCheckerFactory(module, contextProvider);
  }

  /**
   * Static path for callers already holding a Context; the same non-null check applies.
   */
  public static CameraChecker cameraChecker(PermissionModule module, Context context) {
    return Preconditions.checkNotNull(module.cameraChecker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
