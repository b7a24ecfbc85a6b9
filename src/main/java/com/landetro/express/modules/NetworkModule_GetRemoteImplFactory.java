/*
 * Supplies a RemoteReceiptTransport by giving a Retrofit from the injected provider to
 * NetworkModule.getRemoteImpl. get() fetches the Retrofit on each call. The static proxy runs the
 * module method and turns a null result into a NullPointerException with its message.
 */
package com.landetro.express.modules;

import com.landetro.express.remote.transport.RemoteReceiptTransport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_GetRemoteImplFactory implements Factory<RemoteReceiptTransport> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_GetRemoteImplFactory(NetworkModule module,
                                            Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteReceiptTransport get() {
    // Nothing here ties the Retrofit to a particular configuration; that comes from whichever
    // Retrofit the provider supplies.
    return proxyGetRemoteImpl(module, retrofitProvider.get());
  }

  public static NetworkModule_GetRemoteImplFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_GetRemoteImplFactory(module, retrofitProvider);
  }

  public static RemoteReceiptTransport proxyGetRemoteImpl(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.getRemoteImpl(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
