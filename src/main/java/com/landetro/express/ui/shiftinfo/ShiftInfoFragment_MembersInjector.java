/*
 * Injects a ShiftInfoFragment with a ViewModelProvider.Factory and a Synchronization. Both
 * Providers are given to create or the constructor together. Each injectMembers call takes one
 * value from each Provider and writes it with its own static setter. Unlike PhotoActivity, the
 * fragment gets its Synchronization through a setter in this class.
 */
package com.landetro.express.ui.shiftinfo;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.Synchronization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShiftInfoFragment_MembersInjector implements MembersInjector<ShiftInfoFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<Synchronization> synchronizationProvider;

    public ShiftInfoFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Synchronization> synchronizationProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.synchronizationProvider = synchronizationProvider;
    }

    public static MembersInjector<ShiftInfoFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Synchronization> synchronizationProvider) {
        return new ShiftInfoFragment_MembersInjector(viewModelFactoryProvider, synchronizationProvider);
    }

    @Override
    public void injectMembers(ShiftInfoFragment instance) {
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        // The Synchronization is fetched separately from the factory, so what the fragment
        // receives depends only on how its own Provider is bound.
        injectSynchronization(instance, this.synchronizationProvider.get());
    }

    public static void injectViewModelFactory(ShiftInfoFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Plain assignment, so a second injection on the same fragment overwrites the earlier value.
     */
    public static void injectSynchronization(ShiftInfoFragment instance, Synchronization synchronization) {
        instance.synchronization = synchronization;
    }
}
