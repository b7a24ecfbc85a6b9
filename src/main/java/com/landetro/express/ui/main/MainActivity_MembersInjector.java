/*
 * Injects two fields into MainActivity, a Synchronization and a ViewModelProvider.Factory, each
 * from its own Provider. injectMembers resolves and assigns sync first, then factory. The two
 * writes are independent, so the order matters only in that a failing syncProvider.get() stops
 * factory from being set. The static inject methods let either field be set alone.
 */
package com.landetro.express.ui.main;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.Synchronization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Synchronization> syncProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public MainActivity_MembersInjector(Provider<Synchronization> syncProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.syncProvider = syncProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Synchronization> syncProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new MainActivity_MembersInjector(syncProvider, factoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectSync(instance, syncProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectSync(MainActivity instance, Synchronization sync) {
    instance.sync = sync;
  }

  public static void injectFactory(MainActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
