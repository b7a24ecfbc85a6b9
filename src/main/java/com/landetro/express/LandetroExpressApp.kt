/*
 * Concrete application class that supplies no extra network interceptor.
 */
package com.landetro.express

import okhttp3.Interceptor

class LandetroExpressApp : LandetroExpressAppBase() {

    override fun getNetworkInterceptor(): Interceptor? = null
}
