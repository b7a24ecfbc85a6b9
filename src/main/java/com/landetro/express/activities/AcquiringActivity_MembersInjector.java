/*
 * Fills the injectable fields of an AcquiringActivity for Dagger. It pulls one value from each of
 * its two providers and passes it to the static setters in BaseActivity_MembersInjector. Because
 * those setters take a BaseActivity, AcquiringActivity must be a BaseActivity subtype, and the
 * fields being written are the ones it inherits.
 */
package com.landetro.express.activities;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.sync.Synchronization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcquiringActivity_MembersInjector implements MembersInjector<AcquiringActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Synchronization> synchronizationProvider;

  public AcquiringActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    this.factoryProvider = factoryProvider;
    this.synchronizationProvider = synchronizationProvider;
  }

  public static MembersInjector<AcquiringActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    return new AcquiringActivity_MembersInjector(factoryProvider, synchronizationProvider);
  }

  @Override
  public void injectMembers(AcquiringActivity instance) {
    // Each get() runs at injection time, so whether a fresh or a shared instance arrives depends
    // on how the provider is bound. The factory is set before synchronization.
    BaseActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseActivity_MembersInjector.injectSynchronization(instance, synchronizationProvider.get());
  }
}
