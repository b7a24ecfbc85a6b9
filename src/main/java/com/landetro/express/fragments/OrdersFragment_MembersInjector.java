/*
 * Puts a ViewModelProvider.Factory, obtained from the stored Provider when injectMembers runs,
 * into the factory field of an OrdersFragment.
 */
package com.landetro.express.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public OrdersFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<OrdersFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new OrdersFragment_MembersInjector(factoryProvider);}

  @Override
  public void injectMembers(OrdersFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns without checks and replaces any value set earlier.
   */
  public static void injectFactory(OrdersFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
