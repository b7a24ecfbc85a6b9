/*
 * Assigns the viewModelFactory field of a DevicesSettingsFragment from a Provider that is held by
 * the injector and queried once per injectMembers call. The static setter lets a caller assign
 * that field directly with a factory it already holds.
 */
package com.landetro.express.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesSettingsFragment_MembersInjector implements MembersInjector<DevicesSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DevicesSettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DevicesSettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DevicesSettingsFragment_MembersInjector(viewModelFactoryProvider);}

  @Override
  public void injectMembers(DevicesSettingsFragment instance) {
    // Fetching happens here rather than in the constructor, so the Provider is not asked until a
    // fragment is injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DevicesSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
