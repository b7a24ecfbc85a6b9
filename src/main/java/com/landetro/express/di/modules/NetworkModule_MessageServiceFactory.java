/*
 * Supplies a MessageService by passing an OkHttpClient and a Gson from its providers to
 * NetworkModule.messageService, the same input pair the location, photo, push and synchronization
 * factories use.
 */
package com.landetro.express.di.modules;

import com.google.gson.Gson;
import com.landetro.express.remote.service.MessageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_MessageServiceFactory implements Factory<MessageService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_MessageServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MessageService get() {
    // The client is resolved before Gson by Java's left-to-right argument evaluation, and both
    // lookups repeat on every call.
    return messageService(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_MessageServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_MessageServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static MessageService messageService(NetworkModule module, OkHttpClient okHttpClient,
      Gson gson) {
    // A null result is rejected with a NullPointerException carrying this message, so consumers
    // never receive null.
    return Preconditions.checkNotNull(module.messageService(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
