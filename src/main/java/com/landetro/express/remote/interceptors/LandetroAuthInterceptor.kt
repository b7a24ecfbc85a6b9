/*
 * Attaches the stored token to every outgoing request and, when the server answers with an auth
 * challenge, logs in again, stores the new token and retries. intercept and authenticate share
 * state only through credentialsManager: authenticate saves the fresh credential and later calls
 * to intercept read it back, so the login must be saved before the retried request is returned.
 */
package com.landetro.express.remote.interceptors

import com.landetro.express.remote.abstractions.CredentialsManager
import com.landetro.express.remote.model.LoginModel
import com.landetro.express.remote.service.LoginService
import okhttp3.Authenticator
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class LandetroAuthInterceptor(
        private val loginService: LoginService,
        private val credentialsManager: CredentialsManager) : Interceptor, Authenticator {

    @Suppress("PropertyName")
    private companion object {
        const val ACCEPT_HEADER = "Accept"
        const val AUTH_HEADER = "Authorization"
        const val CONTENT_TYPE_HEADER = "Content-Type"

        /**
         * Sets the header only when it is absent or empty, so a Content-Type or Accept chosen by
         * the caller is kept.
         */
        fun Headers.Builder.addIfNotExist(headerName: String, value: String): Headers.Builder = apply {
            if (get(headerName).isNullOrEmpty()) {
                set(headerName, value)
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val authToken = credentialsManager.get().token
        val original = chain.request()
        // Authorization is always overwritten, whatever the caller put there.
        return original.let { chain.request().headers.newBuilder()
                        .set(AUTH_HEADER, "Bearer $authToken")
                        .addIfNotExist(CONTENT_TYPE_HEADER, "application/json")
                        .addIfNotExist(ACCEPT_HEADER, "application/json").build() }
                .let { original.newBuilder().headers(it).build() }.let {chain.proceed(it)}
    }

    override fun authenticate(route: Route?, response: Response): Request? {

        val user = credentialsManager.get()
        val loginResponse = loginService.login(LoginModel(
                user.userName,
                user.password,
                user.solutionName,
                user.deviceId ?: "")).execute()
        // Any non-2xx login result throws instead of returning null, so the failure propagates out
        // of the request's execution.
        if (!loginResponse.isSuccessful) throw IllegalArgumentException(
                "Невозможно авторизоваться на сервере фискализации"
        )
        // The whole response body is taken as the raw token string; a missing body returns null
        // and OkHttp stops retrying.
        val token = loginResponse.body()?.string() ?: return null
        credentialsManager.save(user.copy(token = token))
        // Replaces the rejected token that intercept put on the request; the retry does not pass
        // through intercept again.
        return try {
            response
                    .request
                    .newBuilder()
                    .header(AUTH_HEADER, "Bearer $token")
                    .build()
        } catch (ignored: Exception) {
            null
        }
    }
}
