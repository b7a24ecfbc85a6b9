/*
 * Injects a PhotoActivity with four dependencies, each taken from its own Provider. Two of them,
 * the factory and the Synchronization, are fields the activity inherits, and they are set through
 * BaseActivity_MembersInjector's static setters. The camera checker and the private-folder photo
 * provider belong to PhotoActivity itself and are set through the setters here. All four Providers
 * are given to create together and are queried once each per injectMembers call.
 */
package com.landetro.express.ui.photo;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.Synchronization;
import com.landetro.express.base.BaseActivity_MembersInjector;
import com.landetro.express.fileprovider.CameraChecker;
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoActivity_MembersInjector implements MembersInjector<PhotoActivity> {
    /**
     * Supplies the value that ends up in the base activity's factory field, written by
     * injectFactory rather than by a setter in this class.
     */
    private final Provider<ViewModelProvider.Factory> factoryProvider;
    private final Provider<Synchronization> synchronizationProvider;
    private final Provider<CameraChecker> cameraCheckerProvider;
    private final Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider;

    public PhotoActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<Synchronization> synchronizationProvider, Provider<CameraChecker> cameraCheckerProvider, Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider) {
        this.factoryProvider = factoryProvider;
        this.synchronizationProvider = synchronizationProvider;
        this.cameraCheckerProvider = cameraCheckerProvider;
        this.privateFolderPhotoProvider = privateFolderPhotoProvider;
    }

    public static MembersInjector<PhotoActivity> create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<Synchronization> synchronizationProvider, Provider<CameraChecker> cameraCheckerProvider, Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider) {
        return new PhotoActivity_MembersInjector(factoryProvider, synchronizationProvider, cameraCheckerProvider, privateFolderPhotoProvider);
    }

    @Override
    public void injectMembers(PhotoActivity instance) {
        // Inherited fields go through the base injector's static methods, so this class repeats
        // none of the base class's setter code and does not hold a base injector.
        BaseActivity_MembersInjector.injectFactory(instance, this.factoryProvider.get());
        BaseActivity_MembersInjector.injectSynchronization(instance, this.synchronizationProvider.get());
        // Only fields declared on PhotoActivity are assigned in this class, after the inherited
        // ones.
        injectCameraChecker(instance, this.cameraCheckerProvider.get());
        injectPrivateFolderPhotoProvider(instance, this.privateFolderPhotoProvider.get());
    }

    public static void injectCameraChecker(PhotoActivity instance, CameraChecker cameraChecker) {
        instance.cameraChecker = cameraChecker;
    }

    /**
     * The parameter has the same name as the Provider field of this injector, but inside this
     * static method it refers only to the photo provider value being assigned.
     */
    public static void injectPrivateFolderPhotoProvider(PhotoActivity instance, PrivateFolderPhotoProvider privateFolderPhotoProvider) {
        instance.privateFolderPhotoProvider = privateFolderPhotoProvider;
    }
}
