/*
 * Supplies a GoodsAndServicesFragment with its ViewModelProvider.Factory. The Provider given to
 * create or the constructor is queried once per injectMembers call, and the result is written by
 * the static injectViewModelFactory. That setter needs no injector instance, so other code can set
 * the field with its own factory.
 */
package com.landetro.express.ui.orders.goodsandservices;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsAndServicesFragment_MembersInjector implements MembersInjector<GoodsAndServicesFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public GoodsAndServicesFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<GoodsAndServicesFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new GoodsAndServicesFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(GoodsAndServicesFragment instance) {
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(GoodsAndServicesFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // The value is stored unchecked, so a null factory from the Provider would reach the
        // fragment as null.
        instance.viewModelFactory = viewModelFactory;
    }
}
