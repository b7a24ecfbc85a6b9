/*
 * Supplies an optional network interceptor under NetworkInterceptorQualifier, and a logging
 * interceptor binding that is always null.
 */
package com.landetro.express.di.modules

import com.landetro.express.annotations.NetworkInterceptorQualifier
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

@Module
class InterceptorsModule() {

    /**
     * Stays null when the no-argument constructor is used, so the qualified binding then yields
     * null.
     */
    private var interceptor: Interceptor? = null

    constructor(networkInterceptor: Interceptor) : this() {
        interceptor = networkInterceptor
    }

    @Provides
    fun loggerInterceptor(): HttpLoggingInterceptor? = null

    @Provides
    @NetworkInterceptorQualifier
    fun networkInterceptor(): Interceptor? = interceptor

}
