/*
 * Supplies a NetworkStatus by giving an Android Context from its provider to
 * NetworkModule.networkStatus, returning whatever that method builds unless it is null.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import com.landetro.express.abstractions.NetworkStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_NetworkStatusFactory implements Factory<NetworkStatus> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_NetworkStatusFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStatus get() {
    // Constructing the factory never touches the Context provider; the lookup happens here, once
    // per call.
    return networkStatus(module, contextProvider.get());
  }

  public static NetworkModule_NetworkStatusFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_NetworkStatusFactory(module, contextProvider);
  }

  public static NetworkStatus networkStatus(NetworkModule module, Context context) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.networkStatus(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
