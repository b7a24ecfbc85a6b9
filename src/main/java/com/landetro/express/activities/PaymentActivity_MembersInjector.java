/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of an already constructed
 * PaymentActivity, fetching it from the stored Provider each time injectMembers runs.
 * injectViewModelFactory does the same assignment with a value the caller supplies.
 */
package com.landetro.express.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // The Provider is stored as given and is queried later, in injectMembers.
    return new PaymentActivity_MembersInjector(viewModelFactoryProvider);}

  @Override
  public void injectMembers(PaymentActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
