package com.landetro.express.modules

import com.landetro.express.abstractions.annotations.LandetroExpressApplicationScope
import com.landetro.express.abstractions.annotations.NetworkInterceptorQualifier
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * [InterceptorsModule] interceptors initializations
 */
@Module
class InterceptorsModule {
    /**
     * Stays null when the no-argument constructor is used; okHttpClient then gets null and adds no
     * network interceptor.
     */
    private var interceptor: Interceptor? = null

    constructor()
    /**
     * Creates Http Network Interceptor using the [networkInterceptor]
     * */
    constructor(networkInterceptor: Interceptor){
        interceptor = networkInterceptor
    }

    /**
     * Provides Network Interceptor using the [LandetroExpressApplicationScope] annotation
     * */
    @NetworkInterceptorQualifier
    @LandetroExpressApplicationScope
    @Provides
    fun networkInterceptor() = interceptor

    /**
     * Provides no Http logging [HttpLoggingInterceptor] using the [LandetroExpressApplicationScope] annotation
     * */
    @LandetroExpressApplicationScope
    @Provides
    fun loggerInterceptor(): HttpLoggingInterceptor? {
        // Returning null makes okHttpClient skip the logging interceptor, so requests are not
        // logged.
        return null
    }
}
