/*
 * Supplies a PrivateFolderPhotoProvider by passing an Android Context and a CameraChecker to
 * UploadFileModule.privateFolderPhotoProvider. get() pulls the Context and then the checker from
 * their providers and routes them through the static proxy, which rejects a null result. create()
 * builds the factory.
 */
package com.landetro.express.modules;

import android.content.Context;

import com.landetro.express.fileprovider.CameraChecker;
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadFileModule_PrivateFolderPhotoProviderFactory implements Factory<PrivateFolderPhotoProvider> {
  private final UploadFileModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the CameraChecker given to the module as its second argument.
   */
  private final Provider<CameraChecker> cameraCheckerProvider;

  public UploadFileModule_PrivateFolderPhotoProviderFactory(UploadFileModule module,
      Provider<Context> contextProvider, Provider<CameraChecker> cameraCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cameraCheckerProvider = cameraCheckerProvider;
  }

  /**
   * Nothing is cached, so each call asks both providers again and builds through the module again.
   */
  @Override
  public PrivateFolderPhotoProvider get() {
    return proxyPrivateFolderPhotoProvider(module, contextProvider.get(), cameraCheckerProvider.get());
  }

  public static UploadFileModule_PrivateFolderPhotoProviderFactory create(
      UploadFileModule module, Provider<Context> contextProvider,
      Provider<CameraChecker> cameraCheckerProvider) {
    return new UploadFileModule_PrivateFolderPhotoProviderFactory(module, contextProvider, cameraCheckerProvider);
  }

  /**
   * A null from privateFolderPhotoProvider throws a NullPointerException with the message below
   * instead of being handed on.
   */
  public static PrivateFolderPhotoProvider proxyPrivateFolderPhotoProvider(
      UploadFileModule instance, Context context, CameraChecker cameraChecker) {
    return Preconditions.checkNotNull(instance.privateFolderPhotoProvider(context, cameraChecker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
