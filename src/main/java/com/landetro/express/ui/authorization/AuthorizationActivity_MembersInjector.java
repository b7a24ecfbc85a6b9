/*
 * Supplies an AuthorizationActivity with its ViewModelProvider.Factory through field injection.
 * The constructor or create stores the Provider, and injectMembers pulls a factory from it and
 * assigns it through injectViewModelFactory. Nothing is set until injectMembers runs, so the
 * activity must be injected before it reads viewModelFactory.
 */
package com.landetro.express.ui.authorization;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizationActivity_MembersInjector implements MembersInjector<AuthorizationActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthorizationActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthorizationActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthorizationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthorizationActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Being static, this lets a caller that already holds a factory set the field without an
   * injector instance; it does no null check and stores whatever it is given.
   */
  public static void injectViewModelFactory(AuthorizationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
