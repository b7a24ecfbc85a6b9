/*
 * Supplies a CameraChecker to Dagger by passing a Context from its provider into
 * PermissionModule's cameraChecker method. The static proxy makes that call, so the binding can
 * also be satisfied without Provider objects.
 */
package com.landetro.express.modules;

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
    return proxyCameraChecker(module, contextProvider.get());
  }

  public static PermissionModule_CameraCheckerFactory create(PermissionModule module,
      Provider<Context> contextProvider) {
    return new PermissionModule_CameraCheckerFactory(module, contextProvider);
  }

  public static CameraChecker proxyCameraChecker(PermissionModule instance, Context context) {
    // If cameraChecker returns null, checkNotNull throws a NullPointerException with this message,
    // so null is never injected.
    return Preconditions.checkNotNull(instance.cameraChecker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
