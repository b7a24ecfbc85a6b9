/*
 * Completes an OrderChecklistActivity by filling three fields from three Providers: the view-model
 * factory, a CameraChecker and a PrivateFolderPhotoProvider. The constructor and create take the
 * providers in that order, and injectMembers resolves and writes them in the same order, each
 * through its own static setter. If one get() throws, the fields after it stay unset while those
 * before it keep their new values.
 */
package com.landetro.express.ui.orderchecks;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.fileprovider.CameraChecker;
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderChecklistActivity_MembersInjector implements MembersInjector<OrderChecklistActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CameraChecker> cameraCheckerProvider;

  /**
   * Despite sharing the activity field's name, this holds a Provider of PrivateFolderPhotoProvider
   * rather than the photo provider itself; its get() yields the object that ends up in the
   * activity.
   */
  private final Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider;

  public OrderChecklistActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CameraChecker> cameraCheckerProvider,
      Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cameraCheckerProvider = cameraCheckerProvider;
    this.privateFolderPhotoProvider = privateFolderPhotoProvider;
  }

  /**
   * The three parameters all have different types, so passing two of them in swapped positions
   * would not compile.
   */
  public static MembersInjector<OrderChecklistActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CameraChecker> cameraCheckerProvider,
      Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider) {
    return new OrderChecklistActivity_MembersInjector(viewModelFactoryProvider, cameraCheckerProvider, privateFolderPhotoProvider);
  }

  @Override
  public void injectMembers(OrderChecklistActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCameraChecker(instance, cameraCheckerProvider.get());
    injectPrivateFolderPhotoProvider(instance, privateFolderPhotoProvider.get());
  }

  public static void injectViewModelFactory(OrderChecklistActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCameraChecker(OrderChecklistActivity instance,
      CameraChecker cameraChecker) {
    instance.cameraChecker = cameraChecker;
  }

  public static void injectPrivateFolderPhotoProvider(OrderChecklistActivity instance,
      PrivateFolderPhotoProvider privateFolderPhotoProvider) {
    instance.privateFolderPhotoProvider = privateFolderPhotoProvider;
  }
}
