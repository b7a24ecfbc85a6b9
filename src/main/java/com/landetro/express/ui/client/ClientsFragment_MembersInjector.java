/*
 * Sets the factory field of a ClientsFragment from a Provider of ViewModelProvider.Factory,
 * resolved when injectMembers is called and written through the static injectFactory.
 */
package com.landetro.express.ui.client;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientsFragment_MembersInjector implements MembersInjector<ClientsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ClientsFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ClientsFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ClientsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ClientsFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Direct assignment means ClientsFragment.factory must be visible in this package, and a null
   * argument is stored as is.
   */
  public static void injectFactory(ClientsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
