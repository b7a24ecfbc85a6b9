/*
 * Gives a PaymentActivity its view-model factory. injectMembers asks the stored Provider for a
 * factory and assigns it through injectViewModelFactory, the only field this injector writes.
 */
package com.landetro.express.ui.payment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PaymentActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<PaymentActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new PaymentActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(PaymentActivity instance) {
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    /**
     * Static, so the field can be set from outside an injector instance, for example with a test
     * factory.
     */
    public static void injectViewModelFactory(PaymentActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
