/*
 * Supplies a PrivateFolderPhotoProvider from UploadFileModule, which needs an Android Context and
 * a CameraChecker. get() resolves the Context and then the CameraChecker from their providers and
 * delegates to the static privateFolderPhotoProvider, which invokes the module and throws
 * NullPointerException when it returns null. create and the constructor only store the module and
 * the two providers.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import com.landetro.express.fileprovider.CameraChecker;
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadFileModule_PrivateFolderPhotoProviderFactory
    implements Factory<PrivateFolderPhotoProvider> {
  private final UploadFileModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CameraChecker> cameraCheckerProvider;

  public UploadFileModule_PrivateFolderPhotoProviderFactory(
      UploadFileModule module,
      Provider<Context> contextProvider,
      Provider<CameraChecker> cameraCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cameraCheckerProvider = cameraCheckerProvider;
  }

  @Override
  public PrivateFolderPhotoProvider get() {
    return privateFolderPhotoProvider(module, contextProvider.get(), cameraCheckerProvider.get());
  }

  public static UploadFileModule_PrivateFolderPhotoProviderFactory create(
      UploadFileModule module,
      Provider<Context> contextProvider,
      Provider<CameraChecker> cameraCheckerProvider) {
    return new UploadFileModule_PrivateFolderPhotoProviderFactory(
        module, contextProvider, cameraCheckerProvider);
  }

  /**
   * Argument order is Context then CameraChecker, matching the module method; the two types
   * differ, so a swap would not compile.
   */
  public static PrivateFolderPhotoProvider privateFolderPhotoProvider(
      UploadFileModule instance, Context context, CameraChecker cameraChecker) {
    return Preconditions.checkNotNull(
        instance.privateFolderPhotoProvider(context, cameraChecker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
