package com.landetro.express.base;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.Synchronization;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the factory and synchronization fields declared on BaseActivity. Its static setters are the
 * ones that subclass injectors call instead of assigning fields themselves.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<Synchronization> synchronizationProvider;

  public BaseActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    this.factoryProvider = factoryProvider;
    this.synchronizationProvider = synchronizationProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<Synchronization> synchronizationProvider) {
    return new BaseActivity_MembersInjector(factoryProvider, synchronizationProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Providers are queried on every injection, factory first.
    injectFactory(instance, factoryProvider.get());
    injectSynchronization(instance, synchronizationProvider.get());
  }

  /**
   * Shared by every subclass injector. Renaming or removing it breaks them all.
   */
  public static void injectFactory(BaseActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectSynchronization(BaseActivity instance,
      Synchronization synchronization) {
    instance.synchronization = synchronization;
  }
}
