/*
 * Supplies NetworkStatus by passing a Context from the injected provider to
 * NetworkModule.networkStatus. The static proxy rejects a null result with a NullPointerException
 * carrying its message.
 */
package com.landetro.express.modules;

import android.content.Context;

import com.landetro.express.abstractions.utils.NetworkStatus;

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
    // The Context is read from its provider on every call, and no NetworkStatus is cached here, so
    // each get() yields whatever the module returns for that Context.
    return proxyNetworkStatus(module, contextProvider.get());
  }

  public static NetworkModule_NetworkStatusFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_NetworkStatusFactory(module, contextProvider);
  }

  public static NetworkStatus proxyNetworkStatus(NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(instance.networkStatus(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
