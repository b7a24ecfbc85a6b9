/*
 * Injects an OrderListActivity with a view-model factory and a Synchronization. It resolves each
 * from its provider and passes it to BaseActivity_MembersInjector, which writes the fields
 * OrderListActivity inherits from BaseActivity.
 */
package com.landetro.express.activities;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.sync.Synchronization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Synchronization> synchronizationProvider;

  public OrderListActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    this.factoryProvider = factoryProvider;
    this.synchronizationProvider = synchronizationProvider;
  }

  public static MembersInjector<OrderListActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    // Stores the providers as given. No value is resolved until injectMembers is called.
    return new OrderListActivity_MembersInjector(factoryProvider, synchronizationProvider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    // Factory is resolved and set first, then synchronization, each with a fresh provider lookup
    // per call.
    BaseActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseActivity_MembersInjector.injectSynchronization(instance, synchronizationProvider.get());
  }
}
