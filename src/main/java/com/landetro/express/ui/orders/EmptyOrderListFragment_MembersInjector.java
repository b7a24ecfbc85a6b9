/*
 * Gives EmptyOrderListFragment its ViewModelProvider.Factory. injectMembers obtains one from the
 * stored Provider, and injectFactory assigns it directly to the fragment's factory field. The
 * fragment's factory stays unset until this has run.
 */
package com.landetro.express.ui.orders;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyOrderListFragment_MembersInjector implements MembersInjector<EmptyOrderListFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EmptyOrderListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EmptyOrderListFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EmptyOrderListFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(EmptyOrderListFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(EmptyOrderListFragment instance,
      ViewModelProvider.Factory factory) {
    // There is no null check, so a null from the provider or the caller is written as is.
    instance.factory = factory;
  }
}
