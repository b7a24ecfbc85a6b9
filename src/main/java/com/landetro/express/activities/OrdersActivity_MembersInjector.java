/*
 * Fills the two injectable fields of an OrdersActivity that already exists, taking one value from
 * each stored Provider per injectMembers call and setting sync before factory. Whether each value
 * is new or shared depends on how the Provider is bound. The static inject methods do the bare
 * field writes, so a caller can set one field with a value it already has.
 */
package com.landetro.express.activities;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.sync.Synchronization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  /**
   * Queried once per injectMembers call, and its result goes to OrdersActivity.sync.
   */
  private final Provider<Synchronization> syncProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public OrdersActivity_MembersInjector(Provider<Synchronization> syncProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.syncProvider = syncProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<OrdersActivity> create(Provider<Synchronization> syncProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    // Only wraps the constructor, so every call returns a distinct injector over the same two
    // Providers.
    return new OrdersActivity_MembersInjector(syncProvider, factoryProvider);}

  @Override
  public void injectMembers(OrdersActivity instance) {
    injectSync(instance, syncProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectSync(OrdersActivity instance, Synchronization sync) {
    instance.sync = sync;
  }

  public static void injectFactory(OrdersActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
