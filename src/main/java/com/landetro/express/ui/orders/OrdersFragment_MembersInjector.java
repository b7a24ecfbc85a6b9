/*
 * Injects OrdersFragment with a Synchronization and a ViewModelProvider.Factory, the same pair of
 * dependencies that MainActivity's injector supplies. injectMembers resolves syncProvider and
 * assigns sync before it resolves factoryProvider and assigns factory, each through a static
 * setter. A failure in the first get() leaves factory unset.
 */
package com.landetro.express.ui.orders;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.Synchronization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
  private final Provider<Synchronization> syncProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public OrdersFragment_MembersInjector(Provider<Synchronization> syncProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.syncProvider = syncProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<OrdersFragment> create(Provider<Synchronization> syncProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new OrdersFragment_MembersInjector(syncProvider, factoryProvider);
  }

  @Override
  public void injectMembers(OrdersFragment instance) {
    // Each get() is called here rather than in the constructor, so no value is produced when the
    // injector is built, only when a fragment is injected.
    injectSync(instance, syncProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectSync(OrdersFragment instance, Synchronization sync) {
    instance.sync = sync;
  }

  public static void injectFactory(OrdersFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
