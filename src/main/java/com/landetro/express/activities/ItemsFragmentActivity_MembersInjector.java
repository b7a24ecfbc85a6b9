/*
 * Injects an ItemsFragmentActivity with only a view-model factory. No Synchronization is supplied
 * here, and the value is written straight to the activity's viewModelFactory field through a
 * static setter on this class.
 */
package com.landetro.express.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemsFragmentActivity_MembersInjector
    implements MembersInjector<ItemsFragmentActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ItemsFragmentActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ItemsFragmentActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ItemsFragmentActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ItemsFragmentActivity instance) {
    // One provider lookup per injection. Repeated calls reassign the field with whatever the
    // provider returns then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance.
   */
  public static void injectViewModelFactory(ItemsFragmentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
