/*
 * Builds the app's HTTP stack for Dagger. The main OkHttpClient has a disk cache, optional logging
 * and network interceptors, long timeouts, and LandetroAuthInterceptor as both interceptor and
 * authenticator. Retrofit builders wrap it to create service interfaces under
 * BuildConfig.serverUrl() or the constructor's elkUrl. LoginService and LoginBackendService use
 * bare clients instead, because the authentication parts of other clients depend on them.
 * BackendService gets its own client that fills the {solution} path segment from stored
 * credentials, and every client starts from getOkHttpBuilder.
 */
package com.landetro.express.di.modules

import android.content.Context
import com.google.gson.Gson
import com.landetro.express.BuildConfig
import com.landetro.express.abstractions.NetworkStatus
import com.landetro.express.annotations.ElkRetrofit
import com.landetro.express.annotations.NetworkInterceptorQualifier
import com.landetro.express.implementations.CredentialsManagerImpl
import com.landetro.express.remote.abstractions.CredentialsManager
import com.landetro.express.remote.abstractions.RemoteReceiptTransport
import com.landetro.express.remote.implementation.RemoteReceiptImpl
import com.landetro.express.remote.interceptors.BackendAuthInteractor
import com.landetro.express.remote.interceptors.LandetroAuthInterceptor
import com.landetro.express.remote.interceptors.LandetroInterceptor
import com.landetro.express.remote.interceptors.PathParamInterceptor
import com.landetro.express.remote.service.BackendService
import com.landetro.express.remote.service.FiscalService
import com.landetro.express.remote.service.LocationService
import com.landetro.express.remote.service.LoginBackendService
import com.landetro.express.remote.service.LoginService
import com.landetro.express.remote.service.MessageService
import com.landetro.express.remote.service.PhotoService
import com.landetro.express.remote.service.PushService
import com.landetro.express.remote.service.SynchronizationService
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.wrappers.NetworkInfo
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Module
import dagger.Provides
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

/**
 * 5 * 1024 * 1024 = 5,242,880 bytes is the size cap handed to the OkHttp Cache, which evicts older
 * entries once the directory grows past it.
 */
private const val OK_HTTP_CACHE_SIZE = 5 * 1024 * 1024L
private const val OK_HTTP_CACHE_TAG = "ok_http_cache"

@Module(includes = arrayOf(
    ApplicationModule::class,
    InterceptorsModule::class,
    GsonModule::class,
    UseCaseModule::class,
    DatabaseModule::class))
class NetworkModule(private val elkUrl: HttpUrl) {

    @Provides
    fun credentialsManager(
            userCredentialRepository: UserCredentialRepository): CredentialsManager =
            CredentialsManagerImpl(userCredentialRepository)

    /**
     * The directory sits under context.cacheDir, which Android may clear when storage runs low, so
     * cached responses are not guaranteed to survive.
     */
    @Provides
    fun cacheFile(context: Context) = File(context.cacheDir, OK_HTTP_CACHE_TAG)

    @Provides
    fun cache(cacheFile: File) = Cache(cacheFile, OK_HTTP_CACHE_SIZE)

    /**
     * Only this client gets the disk cache, the five-minute timeouts and the auth interceptor;
     * clients built straight from getOkHttpBuilder keep OkHttp's ten-second defaults and have no
     * cache.
     */
    @Provides
    fun okHttpClient(cache: Cache,
                     httpLoggingInterceptor: HttpLoggingInterceptor?,
                     loginService: LoginService,
                     @NetworkInterceptorQualifier networkInterceptor: Interceptor?,
                     credentialsManager: CredentialsManager): OkHttpClient {

        val builder = getOkHttpBuilder().cache(cache)

        // Either interceptor may arrive as null, and a null one is simply not added. The logging
        // interceptor goes in ahead of the auth interceptor, so it sees each request before the
        // auth interceptor handles it.
        if (httpLoggingInterceptor != null)
            builder.addInterceptor(httpLoggingInterceptor)

        if (networkInterceptor != null)
            // Network interceptors run once per network hit after OkHttp's cache step, so this one
            // never sees responses served from the cache.
            builder.addNetworkInterceptor(networkInterceptor)

        // One instance serves two roles: it runs on every call as an interceptor, and OkHttp calls
        // it as the authenticator on a 401 response to get a retry request, or null to give up.
        val authInterceptor = LandetroAuthInterceptor(loginService, credentialsManager)

        builder.run {
            connectTimeout(5, TimeUnit.MINUTES)
            readTimeout(5, TimeUnit.MINUTES)
            writeTimeout(5, TimeUnit.MINUTES)
            addInterceptor(authInterceptor)
            authenticator(authInterceptor)
            // Listing only HTTP/1.1 keeps OkHttp from negotiating HTTP/2.
            protocols(arrayListOf(Protocol.HTTP_1_1))
        }
        return builder.build()
    }

    @Provides
    fun networkStatus(context: Context): NetworkStatus = NetworkInfo(context)

    /**
     * Retrofit asks converter factories in the order they were added. String and primitive bodies
     * therefore go through the scalars converter and everything else through Gson, while the
     * coroutine adapter lets interface methods return Deferred.
     */
    @Provides
    fun retrofit(okHttpClient: OkHttpClient,
                 gson: Gson): Retrofit = Retrofit.Builder()
            .baseUrl(BuildConfig.serverUrl() + "/")
            .client(okHttpClient)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /**
     * With no Gson converter and no coroutine adapter, interfaces built on this Retrofit are
     * limited to String, primitive or raw body types and cannot return Deferred.
     */
    @Provides
    @ElkRetrofit
    fun elkRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
            .baseUrl(elkUrl)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()

    /**
     * Each service below builds its own Retrofit on the injected client, with relative paths
     * resolved under the bitmobile3 prefix; only those that add the coroutine adapter may return
     * Deferred.
     */
    @Provides
    fun photoService(okHttpClient: OkHttpClient, gson: Gson): PhotoService = Retrofit.Builder()
            .baseUrl(BuildConfig.serverUrl() + "/bitmobile3/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
            .create(PhotoService::class.java)

    @Provides
    fun locationService(okHttpClient: OkHttpClient, gson: Gson): LocationService {
        Timber.d("NetworkModule. locationService Retrofit created!")
        return Retrofit.Builder()
                .baseUrl(BuildConfig.serverUrl() + "/bitmobile3/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
                .create(LocationService::class.java)
    }

    @Provides
    fun messageService(okHttpClient: OkHttpClient, gson: Gson): MessageService {
        Timber.d("NetworkModule. messageService Retrofit created!")
        return Retrofit.Builder()
                .baseUrl(BuildConfig.serverUrl() + "/bitmobile3/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(okHttpClient)
                .build()
                .create(MessageService::class.java)
    }

    @Provides
    fun pushServiceRetrofit(okHttpClient: OkHttpClient, gson: Gson): PushService {
        Timber.d("NetworkModule. pushService Retrofit created!")
        return Retrofit.Builder()
                .baseUrl(BuildConfig.serverUrl() + "/bitmobile3/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(PushService::class.java)
    }

    @Provides
    fun synchronizationService(okHttpClient: OkHttpClient, gson: Gson): SynchronizationService {
        Timber.d("NetworkModule. synchronizationService Retrofit created!")
        return Retrofit.Builder()
                .baseUrl(BuildConfig.serverUrl() + "/bitmobile3/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(SynchronizationService::class.java)
    }

    /**
     * Uses the same adapter and converter order as the main Retrofit, with scalars ahead of Gson,
     * but resolves paths under bitmobile3.
     */
    @Provides
    fun fiscalService(okHttpClient: OkHttpClient, gson: Gson): FiscalService {
        Timber.d("NetworkModule. fiscalService Retrofit created!")
        return Retrofit.Builder()
                .baseUrl(BuildConfig.serverUrl() + "/bitmobile3/")
                .client(okHttpClient)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(FiscalService::class.java)
    }

    /**
     * This uses a bare client without LandetroAuthInterceptor. That interceptor needs LoginService,
     * so reusing okHttpClient here would make a dependency cycle.
     */
    @Provides
    fun loginService(gson: Gson): LoginService {
        Timber.d("NetworkModule. loginService Retrofit created!")
        val okHttpClient = getOkHttpBuilder().build()

        return Retrofit.Builder()
                .baseUrl(BuildConfig.serverUrl() + "/bitmobile3/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(LoginService::class.java)
    }

    /**
     * Uses a bare client for the same reason as LoginService: BackendService's authenticator is
     * built from LoginBackendService, so giving this service that client would loop.
     */
    @Provides
    fun loginBackendService(gson: Gson): LoginBackendService {
        Timber.d("NetworkModule. loginBackendService Retrofit created")
        val okHttpClient = getOkHttpBuilder().build()
        return Retrofit.Builder()
                .baseUrl(BuildConfig.serverUrl() + "/{solution}/services/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(LoginBackendService::class.java)
    }

    /**
     * This client has no cache, logging or long timeouts; it gets only HTTP/1.1, its own
     * interceptors, and BackendAuthInteractor, which OkHttp consults on 401 responses.
     */
    @Provides
    fun remoteRegistratorService(gson: Gson,
                                 userCredentialRepository: UserCredentialRepository,
                                 loginBackendService: LoginBackendService): BackendService {
        Timber.d("NetworkModule. remoteRegistratorService Retrofit created")
        // LandetroInterceptor runs first, then the {solution} path segment is filled in.
        val okHttpClient = getOkHttpBuilder()
                .protocols(listOf(Protocol.HTTP_1_1))
                .addInterceptor(LandetroInterceptor())
                .addInterceptor(PathParamInterceptor("solution") {
                    // A lambda is passed instead of a value, so the solution name is read from the
                    // repository whenever the interceptor invokes it rather than fixed when the
                    // client is built.
                    userCredentialRepository.getUserCredential().solutionName
                })
                .authenticator(BackendAuthInteractor(loginBackendService) {
                    // Credentials are likewise fetched lazily, so the authenticator uses whatever
                    // the repository holds at the moment it runs.
                    userCredentialRepository.getUserCredential()
                })
                .build()

        // Retrofit substitutes @Path values only in method URLs, never in the base URL, which is
        // why PathParamInterceptor fills this segment instead.
        return Retrofit.Builder()
                .baseUrl(BuildConfig.serverUrl() + "/{solution}/services/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
                .create(BackendService::class.java)
    }

    @Provides
    fun getRemoteImpl(service: BackendService,
                      fiscalService: FiscalService): RemoteReceiptTransport =
            RemoteReceiptImpl(service, fiscalService)

    /**
     * Every client in this module starts here, including the bare login clients, so
     * IGNORE_ALL_SSL_CERTIFICATES sets the SSL setup for all of them; otherwise OkHttp's defaults
     * apply.
     */
    private fun getOkHttpBuilder(): OkHttpClient.Builder =
            if (BuildConfig.IGNORE_ALL_SSL_CERTIFICATES == true) ignoreAllSSLErrors(OkHttpClient.Builder())
            else OkHttpClient.Builder()

    // Uses the platform's default trust store and OkHttp's default host name verification.
    private fun ignoreAllSSLErrors(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        Timber.d("NetworkModule. OkHttpClient.Builder configured with default ssl trust manager!")
        try {
            // The cast selects the init(KeyStore) overload, which a bare null would make ambiguous
            // with init(ManagerFactoryParameters).
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            // first() throws if the factory yields no X509TrustManager. Like any other failure in
            // this block, that is rethrown as a RuntimeException, so the provider fails outright.
            val x509TrustManager = trustManagerFactory.trustManagers
                    .filterIsInstance<X509TrustManager>()
                    .first()

            val trustManagers = arrayOf<TrustManager>(x509TrustManager)
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())
            val factory = sslContext.socketFactory
            // OkHttp's two-argument overload also takes the trust manager, which it uses to clean
            // certificate chains, and this is the same one the SSLContext was initialised with.
            builder.sslSocketFactory(factory, x509TrustManager)

            return builder

        } catch (exception: Exception) {
            throw RuntimeException(exception)
        }
    }
}
