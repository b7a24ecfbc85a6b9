/*
 * Injects an AuthorizationActivity with a Synchronization and a view-model factory. Unlike the
 * BaseActivity-based injectors, it writes the activity's own synchronization and viewModelFactory
 * fields through its own static setters. Those fields must therefore be at least package-visible,
 * since this class assigns them directly from the same package.
 */
package com.landetro.express.activities;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.sync.Synchronization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizationActivity_MembersInjector
    implements MembersInjector<AuthorizationActivity> {
  private final Provider<Synchronization> synchronizationProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthorizationActivity_MembersInjector(
      Provider<Synchronization> synchronizationProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.synchronizationProvider = synchronizationProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthorizationActivity> create(
      Provider<Synchronization> synchronizationProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthorizationActivity_MembersInjector(
        synchronizationProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthorizationActivity instance) {
    // Synchronization is resolved and assigned before the view-model factory. This is the reverse
    // of the order used by the BaseActivity injectors.
    injectSynchronization(instance, synchronizationProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so other injection code can set this one field without building an injector. It assigns
   * whatever it is given, including null.
   */
  public static void injectSynchronization(AuthorizationActivity instance,
      Synchronization synchronization) {
    instance.synchronization = synchronization;
  }

  public static void injectViewModelFactory(AuthorizationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
