/*
 * Injects an OrderChecklistActivity with three dependencies: a view-model factory, a CameraChecker
 * and a PrivateFolderPhotoProvider. Each has its own provider and its own static setter that
 * writes the matching activity field. injectMembers resolves the three providers in a fixed order
 * and assigns each result before fetching the next. The activity does not go through
 * BaseActivity_MembersInjector and gets no Synchronization from this injector.
 */
package com.landetro.express.activities;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.fileprovider.CameraChecker;
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderChecklistActivity_MembersInjector
    implements MembersInjector<OrderChecklistActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CameraChecker> cameraCheckerProvider;

  /**
   * Despite the name, this field holds a javax.inject Provider wrapping the photo provider. The
   * activity field of the same name receives the resolved PrivateFolderPhotoProvider itself.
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

  public static MembersInjector<OrderChecklistActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CameraChecker> cameraCheckerProvider,
      Provider<PrivateFolderPhotoProvider> privateFolderPhotoProvider) {
    // The argument order matches the constructor: view-model factory, camera checker, photo
    // provider. Swapping two would not compile, since their generic types differ.
    return new OrderChecklistActivity_MembersInjector(viewModelFactoryProvider, cameraCheckerProvider, privateFolderPhotoProvider);
  }

  @Override
  public void injectMembers(OrderChecklistActivity instance) {
    // Assignment order is view-model factory, camera checker, then photo provider. If a later
    // provider throws, the earlier fields stay set and the rest stay unassigned.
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

  /**
   * Static so the field can be set on its own. It assigns the resolved value, not the Provider
   * held by this injector.
   */
  public static void injectPrivateFolderPhotoProvider(OrderChecklistActivity instance,
      PrivateFolderPhotoProvider privateFolderPhotoProvider) {
    instance.privateFolderPhotoProvider = privateFolderPhotoProvider;
  }
}
