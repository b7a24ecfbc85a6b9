/*
 * Fills the factory field of an EmptyOrderListFragment with a ViewModelProvider.Factory taken from
 * the stored Provider each time injectMembers runs. The static setter does only the field write.
 */
package com.landetro.express.fragments;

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
    return new EmptyOrderListFragment_MembersInjector(factoryProvider);}

  @Override
  public void injectMembers(EmptyOrderListFragment instance) {
    // One get() per call, so each injected fragment receives whatever the Provider returns at that
    // moment.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(EmptyOrderListFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
