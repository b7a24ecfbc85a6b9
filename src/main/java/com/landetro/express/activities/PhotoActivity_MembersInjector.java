/*
 * Populates a PhotoActivity in two stages. First it sets the factory and synchronization fields
 * through the static setters of BaseActivity_MembersInjector, which the Receipt and Toolbar
 * injectors also use. Then it sets its own camera checker and private-folder photo provider. Each
 * injectMembers call pulls one value from each of the four Providers in this fixed order. Only the
 * two PhotoActivity-specific fields have setters in this class.
 */
package com.landetro.express.activities;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.sync.Synchronization;
import com.landetro.express.fileprovider.CameraChecker;
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoActivity_MembersInjector implements MembersInjector<PhotoActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Synchronization> synchronizationProvider;

  private final Provider<CameraChecker> cameraCheckerProvider;

  /**
   * Despite its name, this holds a Provider, and its get() result goes to
   * instance.privateFolderPhotoProvider.
   */
  private final Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider;

  public PhotoActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider,
      Provider<CameraChecker> cameraCheckerProvider,
      Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider) {
    this.factoryProvider = factoryProvider;
    this.synchronizationProvider = synchronizationProvider;
    this.cameraCheckerProvider = cameraCheckerProvider;
    this.privateFolderPhotoProvider = privateFolderPhotoProvider;
  }

  public static MembersInjector<PhotoActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider,
      Provider<CameraChecker> cameraCheckerProvider,
      Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider) {
    return new PhotoActivity_MembersInjector(factoryProvider, synchronizationProvider, cameraCheckerProvider, privateFolderPhotoProvider);}

  @Override
  public void injectMembers(PhotoActivity instance) {
    // These two fields are written by BaseActivity_MembersInjector, not by setters here, so any
    // change to how they are assigned belongs in that class.
    BaseActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseActivity_MembersInjector.injectSynchronization(instance, synchronizationProvider.get());
    // Runs only after both base fields are set; an exception from an earlier get() leaves the
    // camera checker and photo provider unassigned.
    injectCameraChecker(instance, cameraCheckerProvider.get());
    injectPrivateFolderPhotoProvider(instance, privateFolderPhotoProvider.get());
  }

  /**
   * Sets one field from a value the caller supplies and overwrites any earlier value; no Provider
   * is involved.
   */
  public static void injectCameraChecker(PhotoActivity instance, CameraChecker cameraChecker) {
    instance.cameraChecker = cameraChecker;
  }

  public static void injectPrivateFolderPhotoProvider(PhotoActivity instance,
      PrivateFolderPhotoProvider privateFolderPhotoProvider) {
    instance.privateFolderPhotoProvider = privateFolderPhotoProvider;
  }
}
