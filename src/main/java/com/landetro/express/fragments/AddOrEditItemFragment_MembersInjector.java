/*
 * Sets the viewModelFactory field of an existing AddOrEditItemFragment from a stored Provider,
 * with one get() per injectMembers call. The static injectViewModelFactory performs only the
 * assignment, so it accepts a factory obtained any other way.
 */
package com.landetro.express.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditItemFragment_MembersInjector implements MembersInjector<AddOrEditItemFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddOrEditItemFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddOrEditItemFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddOrEditItemFragment_MembersInjector(viewModelFactoryProvider);}

  @Override
  public void injectMembers(AddOrEditItemFragment instance) {
    // The Provider is asked on every call, so injecting two fragments queries it twice. Whether
    // they share the result depends on its binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddOrEditItemFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
