/*
 * Injects a ReceiptActivity with a view-model factory and a synchronization object. Both are set
 * through BaseActivity_MembersInjector's static setters, since this class declares no setters of
 * its own. The constructor and create only store the Providers, and values are fetched from them
 * when injectMembers runs.
 */
package com.landetro.express.activities;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.sync.Synchronization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptActivity_MembersInjector implements MembersInjector<ReceiptActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Synchronization> synchronizationProvider;

  public ReceiptActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    this.factoryProvider = factoryProvider;
    this.synchronizationProvider = synchronizationProvider;
  }

  public static MembersInjector<ReceiptActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    return new ReceiptActivity_MembersInjector(factoryProvider, synchronizationProvider);}

  @Override
  public void injectMembers(ReceiptActivity instance) {
    // The factory is assigned before the synchronization object. If factoryProvider.get() throws,
    // synchronization is never fetched and the activity is left partly injected.
    BaseActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseActivity_MembersInjector.injectSynchronization(instance, synchronizationProvider.get());
  }
}
