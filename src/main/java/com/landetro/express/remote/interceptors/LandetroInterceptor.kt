package com.landetro.express.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request of the remote registrator client as JSON, keeping headers the caller set.
 */
class LandetroInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.header(ACCEPT_HEADER).isNullOrEmpty()) builder.header(ACCEPT_HEADER, JSON)
        if (request.header(CONTENT_TYPE_HEADER).isNullOrEmpty()) builder.header(CONTENT_TYPE_HEADER, JSON)
        return chain.proceed(builder.build())
    }

    private companion object {
        const val ACCEPT_HEADER = "Accept"
        const val CONTENT_TYPE_HEADER = "Content-Type"
        const val JSON = "application/json"
    }
}
