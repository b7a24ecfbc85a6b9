/*
 * Supplies a PhotoIntentService with a PrivateFolderPhotoProvider and a PhotoTransportWrapper by
 * direct field assignment once the service object exists. The two providers are stored at
 * construction, and each is asked for one value per injectMembers call, with the folder provider
 * set first.
 */
package com.landetro.express.service;

import com.landetro.express.fileprovider.PrivateFolderPhotoProvider;
import com.landetro.express.model.PhotoTransportWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoIntentService_MembersInjector implements MembersInjector<PhotoIntentService> {
  /**
   * Despite its name this is the Provider wrapper; the PrivateFolderPhotoProvider itself comes
   * from calling get() on it.
   */
  private final Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider;

  private final Provider<PhotoTransportWrapper> photoTransportWrapperProvider;

  public PhotoIntentService_MembersInjector(
      Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider,
      Provider<PhotoTransportWrapper> photoTransportWrapperProvider) {
    this.privateFolderPhotoProvider = privateFolderPhotoProvider;
    this.photoTransportWrapperProvider = photoTransportWrapperProvider;
  }

  public static MembersInjector<PhotoIntentService> create(
      Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider,
      Provider<PhotoTransportWrapper> photoTransportWrapperProvider) {
    return new PhotoIntentService_MembersInjector(privateFolderPhotoProvider, photoTransportWrapperProvider);
  }

  @Override
  public void injectMembers(PhotoIntentService instance) {
    injectPrivateFolderPhotoProvider(instance, privateFolderPhotoProvider.get());
    injectPhotoTransportWrapper(instance, photoTransportWrapperProvider.get());
  }

  /**
   * The fields written here must be reachable from this package, so they cannot be private in
   * PhotoIntentService.
   */
  public static void injectPrivateFolderPhotoProvider(PhotoIntentService instance,
      PrivateFolderPhotoProvider privateFolderPhotoProvider) {
    instance.privateFolderPhotoProvider = privateFolderPhotoProvider;
  }

  public static void injectPhotoTransportWrapper(PhotoIntentService instance,
      PhotoTransportWrapper photoTransportWrapper) {
    instance.photoTransportWrapper = photoTransportWrapper;
  }
}
