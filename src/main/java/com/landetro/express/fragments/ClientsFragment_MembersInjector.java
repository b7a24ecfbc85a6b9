/*
 * Writes a ViewModelProvider.Factory, fetched from the stored Provider on each injectMembers call,
 * into the factory field of the ClientsFragment passed in.
 */
package com.landetro.express.fragments;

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
    return new ClientsFragment_MembersInjector(factoryProvider);}

  @Override
  public void injectMembers(ClientsFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Overwrites any earlier factory, and the value passes through without checks.
   */
  public static void injectFactory(ClientsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
