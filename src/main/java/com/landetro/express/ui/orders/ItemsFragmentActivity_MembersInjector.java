/*
 * Field-injects ItemsFragmentActivity with a ViewModelProvider.Factory taken from a Provider at
 * the moment injectMembers is called, then written by injectViewModelFactory. The static create
 * and the public constructor build the same injector, so either can be used to obtain one.
 */
package com.landetro.express.ui.orders;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemsFragmentActivity_MembersInjector implements MembersInjector<ItemsFragmentActivity> {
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
    // The factory is fetched per call, so each activity instance triggers its own provider lookup.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ItemsFragmentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
