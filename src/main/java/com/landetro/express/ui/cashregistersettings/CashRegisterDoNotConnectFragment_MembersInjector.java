/*
 * Injects a ViewModelProvider.Factory into the factory field of CashRegisterDoNotConnectFragment.
 * The stored Provider is resolved only inside injectMembers, which passes the result to
 * injectFactory for a plain field write. Until then the fragment's factory keeps whatever it held
 * before.
 */
package com.landetro.express.ui.cashregistersettings;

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
    return new CashRegisterDoNotConnectFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(CashRegisterDoNotConnectFragment instance) {
    // Calling this again on the same fragment overwrites the field with a fresh get() result.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(CashRegisterDoNotConnectFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
