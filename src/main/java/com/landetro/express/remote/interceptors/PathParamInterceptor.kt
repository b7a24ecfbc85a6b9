/*
 * Replaces each URL path segment equal to a placeholder such as {id} with a value supplied at
 * request time, then sends the rewritten request on.
 */
package com.landetro.express.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class PathParamInterceptor(key: String, private val getValue: () -> String) : Interceptor {
    /**
     * For key "id" this is "{id}"; matching ignores case, and getValue runs once per matching
     * segment.
     */
    private val mKey: String = String.format("{%s}", key)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return request.url.newBuilder().let { builder ->
            request.url.let { httpUrl ->
                httpUrl.pathSegments.forEachIndexed { index, s ->
                    if (mKey.equals(s, ignoreCase = true)) {
                        builder.setPathSegment(index, getValue())
                    }
                }
            }
            request.newBuilder().url(builder.build())
        }.let { chain.proceed(it.build()) }
    }
}
