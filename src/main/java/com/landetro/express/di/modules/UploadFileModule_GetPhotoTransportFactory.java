/*
 * Supplies a PhotoTransportWrapper by passing a PhotoService from its provider to
 * UploadFileModule.getPhotoTransport. The static getPhotoTransport holds the module call and the
 * null check, so get() and callers with a ready PhotoService take the same path, and a null from
 * the module raises NullPointerException with the fixed message.
 */
package com.landetro.express.di.modules;

import com.landetro.express.model.PhotoTransportWrapper;
import com.landetro.express.remote.service.PhotoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadFileModule_GetPhotoTransportFactory implements Factory<PhotoTransportWrapper> {
  private final UploadFileModule module;

  private final Provider<PhotoService> photoServiceProvider;

  public UploadFileModule_GetPhotoTransportFactory(
      UploadFileModule module, Provider<PhotoService> photoServiceProvider) {
    this.module = module;
    this.photoServiceProvider = photoServiceProvider;
  }

  @Override
  public PhotoTransportWrapper get() {
    // Resolves the PhotoService afresh on each call; this factory keeps no instance of its own.
    return getPhotoTransport(module, photoServiceProvider.get());
  }

  public static UploadFileModule_GetPhotoTransportFactory create(
      UploadFileModule module, Provider<PhotoService> photoServiceProvider) {
    return new UploadFileModule_GetPhotoTransportFactory(module, photoServiceProvider);
  }

  public static PhotoTransportWrapper getPhotoTransport(
      UploadFileModule instance, PhotoService photoService) {
    return Preconditions.checkNotNull(
        instance.getPhotoTransport(photoService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
