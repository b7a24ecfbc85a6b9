/*
 * Fills in the view-model factory of an AddOrEditItemFragment through Dagger's MembersInjector
 * contract. create wraps a Provider, and each injectMembers call takes one factory from it and
 * passes it to the static injectViewModelFactory, which can also be called directly when a factory
 * is already at hand.
 */
package com.landetro.express.ui.orders.addoredititem;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditItemFragment_MembersInjector implements MembersInjector<AddOrEditItemFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public AddOrEditItemFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<AddOrEditItemFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new AddOrEditItemFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(AddOrEditItemFragment instance) {
        // get() runs on every call, so whether two fragments end up with the same factory depends
        // on how the Provider is scoped.
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(AddOrEditItemFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
