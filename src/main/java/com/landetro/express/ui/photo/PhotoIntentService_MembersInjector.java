/*
 * Fills four fields of a PhotoIntentService: the private-folder photo provider, a
 * PhotoTransportWrapper, a PhotoDao and a PhotoSyncDao. Each has its own Provider, all four passed
 * together to create or the constructor. injectMembers calls get() once on each in declared order
 * and hands each result to its static setter. No other code runs, so the service sees only the
 * values stored in its fields.
 */
package com.landetro.express.ui.photo;

import com.landetro.express.database.dao.PhotoDao;
import com.landetro.express.database.dao.PhotoSyncDao;
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider;
import com.landetro.express.model.PhotoTransportWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoIntentService_MembersInjector implements MembersInjector<PhotoIntentService> {
    /**
     * This Provider field shares its name with the service field it feeds, so the value is read
     * here with get() and written to the service by injectPrivateFolderPhotoProvider.
     */
    private final Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider;
    private final Provider<PhotoTransportWrapper> photoTransportWrapperProvider;
    private final Provider<PhotoDao> photoDaoProvider;
    private final Provider<PhotoSyncDao> photoSyncDaoProvider;

    public PhotoIntentService_MembersInjector(Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider, Provider<PhotoTransportWrapper> photoTransportWrapperProvider, Provider<PhotoDao> photoDaoProvider, Provider<PhotoSyncDao> photoSyncDaoProvider) {
        this.privateFolderPhotoProvider = privateFolderPhotoProvider;
        this.photoTransportWrapperProvider = photoTransportWrapperProvider;
        this.photoDaoProvider = photoDaoProvider;
        this.photoSyncDaoProvider = photoSyncDaoProvider;
    }

    public static MembersInjector<PhotoIntentService> create(Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider, Provider<PhotoTransportWrapper> photoTransportWrapperProvider, Provider<PhotoDao> photoDaoProvider, Provider<PhotoSyncDao> photoSyncDaoProvider) {
        return new PhotoIntentService_MembersInjector(privateFolderPhotoProvider, photoTransportWrapperProvider, photoDaoProvider, photoSyncDaoProvider);
    }

    @Override
    public void injectMembers(PhotoIntentService instance) {
        // Each call fetches a fresh value from every Provider, so calling injectMembers again on
        // the same service replaces all four fields.
        injectPrivateFolderPhotoProvider(instance, this.privateFolderPhotoProvider.get());
        injectPhotoTransportWrapper(instance, this.photoTransportWrapperProvider.get());
        injectPhotoDao(instance, this.photoDaoProvider.get());
        injectPhotoSyncDao(instance, this.photoSyncDaoProvider.get());
    }

    /**
     * Each static setter writes one field with no checks, so a null passed here is stored as is.
     */
    public static void injectPrivateFolderPhotoProvider(PhotoIntentService instance, PrivateFolderPhotoProvider privateFolderPhotoProvider) {
        instance.privateFolderPhotoProvider = privateFolderPhotoProvider;
    }

    public static void injectPhotoTransportWrapper(PhotoIntentService instance, PhotoTransportWrapper photoTransportWrapper) {
        instance.photoTransportWrapper = photoTransportWrapper;
    }

    public static void injectPhotoDao(PhotoIntentService instance, PhotoDao photoDao) {
        instance.photoDao = photoDao;
    }

    /**
     * Last of the four setters, which can also be called one at a time to set a single dependency
     * without touching the others.
     */
    public static void injectPhotoSyncDao(PhotoIntentService instance, PhotoSyncDao photoSyncDao) {
        instance.photoSyncDao = photoSyncDao;
    }
}
