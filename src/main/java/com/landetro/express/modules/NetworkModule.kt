/*
 * Assembles the HTTP stack around one scoped OkHttpClient. That client has a disk cache under the
 * app cache directory, optional logging and network interceptors, long timeouts and the auth
 * interceptor. Every Retrofit instance and service below is built on that same client. The main
 * Retrofit adds coroutine call adapters with scalar and Gson conversion, while the ELK one uses
 * the constructor's URL with scalars only. The location and push services are unscoped, so each
 * injection builds a fresh Retrofit.
 */
package com.landetro.express.modules

import android.content.Context
import com.google.gson.Gson
import com.landetro.express.abstractions.annotations.ElkRetrofit
import com.landetro.express.abstractions.annotations.LandetroExpressApplicationScope
import com.landetro.express.abstractions.annotations.NetworkInterceptorQualifier
import com.landetro.express.abstractions.utils.NetworkStatus
import com.landetro.express.network.NetworkInfo
import com.landetro.express.remote.implementation.RemoteReceiptImpl
import com.landetro.express.remote.interceptors.LandetroAuthInterceptor
import com.landetro.express.remote.service.LocationService
import com.landetro.express.remote.service.PushService
import com.landetro.express.remote.transport.RemoteReceiptTransport
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

private const val OK_HTTP_CACHE_TAG = "ok_http_cache"

/**
 * 5 * 1024 * 1024 = 5,242,880 bytes; the L suffix keeps the product a Long, which the Cache size
 * parameter takes.
 */
private const val OK_HTTP_CACHE_SIZE = 5 * 1024 * 1024L // 5 MB

/**
 * Responsible for creating requests and checking network availability
 * */
@Module(includes = [ApplicationModule::class, InterceptorsModule::class, GsonModule::class, UseCaseModule::class])
class NetworkModule(private val elkUrl: HttpUrl) {

    @LandetroExpressApplicationScope
    @Provides
    fun cacheFile(context: Context): File = File(context.cacheDir, OK_HTTP_CACHE_TAG)

    /**
     * Scoped so that only one Cache object uses this directory within the component.
     */
    @LandetroExpressApplicationScope
    @Provides
    fun cache(cacheFile: File): Cache = Cache(cacheFile, OK_HTTP_CACHE_SIZE)

    /**
     * Both interceptors may be null: InterceptorsModule always returns null for logging and
     * returns null for the network one when built with the no-arg constructor.
     */
    @LandetroExpressApplicationScope
    @Provides
    fun okHttpClient(cache: Cache,
                     httpLoggingInterceptor: HttpLoggingInterceptor?,
                     @NetworkInterceptorQualifier networkInterceptor: Interceptor?): OkHttpClient {
        val builder = OkHttpClient.Builder()
                .cache(cache)

        httpLoggingInterceptor?.let { builder.addInterceptor(it) }
        // Network interceptors run only for requests that actually go to the network, so cache
        // hits bypass this one.
        networkInterceptor?.let { builder.addNetworkInterceptor(it) }

        // Application interceptors run in the order they were added, so the logging one, when
        // present, runs before LandetroAuthInterceptor.
        builder
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(LandetroAuthInterceptor())

        // Built once per scope, so every Retrofit here shares its connection pool, cache and
        // interceptors.
        return builder
                .build()
    }

    /**
     * Unscoped, so every injection gets a new NetworkInfo over the given Context.
     */
    @Provides
    fun networkStatus(context: Context): NetworkStatus {
        return NetworkInfo(context)
    }

    @LandetroExpressApplicationScope
    @Provides
    fun retrofit(client: OkHttpClient, gson: Gson): Retrofit {
        // Converters are tried in the order added, so String and primitive bodies go to scalars
        // and everything else falls through to Gson.
        return Retrofit.Builder()
                .baseUrl("https://api.example/")
                .client(client)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }

    /**
     * Shares the same client, so ELK requests also pass through the cache and
     * LandetroAuthInterceptor.
     */
    @LandetroExpressApplicationScope
    @Provides
    @ElkRetrofit
    fun elkRetrofit(client: OkHttpClient): Retrofit {
        // With only the scalars converter, the ELK service can exchange only String or primitive
        // bodies besides Retrofit's built-in types.
        return Retrofit.Builder()
                .baseUrl(elkUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
    }

    /**
     * Builds a new Retrofit and service proxy on every injection, with a base path below the main
     * API root.
     */
    @Provides
    fun locationService(client: OkHttpClient, gson: Gson): LocationService {
        return Retrofit.Builder()
                .baseUrl("https://api.example/bitmobile3/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(LocationService::class.java)
    }

    /**
     * No converter factory is added, so PushService is limited to Retrofit's built-in body types
     * such as ResponseBody.
     */
    @Provides
    fun pushServiceRetrofit(client: OkHttpClient): PushService =
            Retrofit.Builder()
                    .baseUrl("https://api.example/bitmobile3/")
                    .client(client)
                    .build()
                    .create(PushService::class.java)

    /**
     * Receives the unqualified, main-API Retrofit, not the ELK-qualified one.
     */
    @Provides
    fun getRemoteImpl(retrofit: Retrofit): RemoteReceiptTransport {
        return RemoteReceiptImpl(retrofit)
    }
}
