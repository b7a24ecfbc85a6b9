/*
 * Injects a ShiftInfoFragment with a view-model factory and a synchronization object, each taken
 * from its own Provider. Unlike the activity injectors that route through
 * BaseActivity_MembersInjector, both fields are set by static setters declared here. injectMembers
 * fetches and assigns the factory first, then the synchronization.
 */
package com.landetro.express.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.sync.Synchronization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShiftInfoFragment_MembersInjector implements MembersInjector<ShiftInfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Read once per injectMembers call, after viewModelFactoryProvider has been queried.
   */
  private final Provider<Synchronization> synchronizationProvider;

  public ShiftInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.synchronizationProvider = synchronizationProvider;
  }

  public static MembersInjector<ShiftInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    return new ShiftInfoFragment_MembersInjector(viewModelFactoryProvider, synchronizationProvider);}

  @Override
  public void injectMembers(ShiftInfoFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs only after the factory assignment completes, so an exception from
    // viewModelFactoryProvider.get() leaves synchronization unset.
    injectSynchronization(instance, synchronizationProvider.get());
  }

  public static void injectViewModelFactory(ShiftInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the given object into the fragment's synchronization field, replacing any earlier one.
   */
  public static void injectSynchronization(ShiftInfoFragment instance,
      Synchronization synchronization) {
    instance.synchronization = synchronization;
  }
}
