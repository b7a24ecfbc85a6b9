/*
 * Supplies a PhotoTransportWrapper by passing a Retrofit instance and a
 * GetUserCredentialUserCaseAsync to UploadFileModule.getPhotoTransport. get() pulls Retrofit first
 * and then the use case from their providers. It routes both through the static proxy, which calls
 * the module and throws on a null result. create() builds the factory.
 */
package com.landetro.express.modules;

import com.landetro.express.model.PhotoTransportWrapper;
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UploadFileModule_GetPhotoTransportFactory implements Factory<PhotoTransportWrapper> {
  private final UploadFileModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Supplies the credential use case that is handed to the module together with Retrofit.
   */
  private final Provider<GetUserCredentialUserCaseAsync> userCredentialUserCaseAsyncProvider;

  public UploadFileModule_GetPhotoTransportFactory(UploadFileModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<GetUserCredentialUserCaseAsync> userCredentialUserCaseAsyncProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.userCredentialUserCaseAsyncProvider = userCredentialUserCaseAsyncProvider;
  }

  /**
   * Each call repeats both provider lookups and the module call. This factory keeps no previous
   * result.
   */
  @Override
  public PhotoTransportWrapper get() {
    return proxyGetPhotoTransport(module, retrofitProvider.get(), userCredentialUserCaseAsyncProvider.get());
  }

  public static UploadFileModule_GetPhotoTransportFactory create(UploadFileModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<GetUserCredentialUserCaseAsync> userCredentialUserCaseAsyncProvider) {
    return new UploadFileModule_GetPhotoTransportFactory(module, retrofitProvider, userCredentialUserCaseAsyncProvider);
  }

  /**
   * checkNotNull turns a null from getPhotoTransport into a NullPointerException carrying the
   * message below.
   */
  public static PhotoTransportWrapper proxyGetPhotoTransport(UploadFileModule instance,
      Retrofit retrofit, GetUserCredentialUserCaseAsync userCredentialUserCaseAsync) {
    return Preconditions.checkNotNull(instance.getPhotoTransport(retrofit, userCredentialUserCaseAsync), "Cannot return null from a non-@Nullable @Provides method");
  }
}
