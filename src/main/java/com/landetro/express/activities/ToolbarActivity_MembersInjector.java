/*
 * Gives a ToolbarActivity its view-model factory and synchronization object, passing both
 * assignments to BaseActivity_MembersInjector and declaring no setters here. Both Providers are
 * held for the injector's lifetime and asked for a value on each injectMembers call.
 */
package com.landetro.express.activities;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.sync.Synchronization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolbarActivity_MembersInjector implements MembersInjector<ToolbarActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Synchronization> synchronizationProvider;

  public ToolbarActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    this.factoryProvider = factoryProvider;
    this.synchronizationProvider = synchronizationProvider;
  }

  public static MembersInjector<ToolbarActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    // Returns a new injector each call, and the two Providers are shared by reference.
    return new ToolbarActivity_MembersInjector(factoryProvider, synchronizationProvider);}

  @Override
  public void injectMembers(ToolbarActivity instance) {
    // The order is factory, then synchronization. A failure in the first get() exits before the
    // second field is touched.
    BaseActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseActivity_MembersInjector.injectSynchronization(instance, synchronizationProvider.get());
  }
}
