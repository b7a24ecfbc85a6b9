/*
 * Supplies a CashRegisterDoNotConnectFragment with its ViewModelProvider.Factory, reading it from
 * a stored Provider each time injectMembers runs and writing it straight into the fragment's
 * factory field.
 */
package com.landetro.express.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashRegisterDoNotConnectFragment_MembersInjector implements MembersInjector<CashRegisterDoNotConnectFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public CashRegisterDoNotConnectFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CashRegisterDoNotConnectFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    // Only wraps the constructor and holds no cache, so two calls give two injectors.
    return new CashRegisterDoNotConnectFragment_MembersInjector(factoryProvider);}

  @Override
  public void injectMembers(CashRegisterDoNotConnectFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(CashRegisterDoNotConnectFragment instance,
      ViewModelProvider.Factory factory) {
    // A plain field write: calling it twice leaves the last factory in place.
    instance.factory = factory;
  }
}
