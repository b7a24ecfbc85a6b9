/*
 * Supplies OkHttp's Authenticator for a backend that rejects a request: it fetches a token with
 * the current user's credentials, then retries the rejected request with that token as a Bearer
 * header.
 */
package com.landetro.express.remote.interceptors

import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.remote.service.LoginBackendService
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class BackendAuthInteractor(
        private val loginBackendService: LoginBackendService,
        private val getUser: () -> UserCredential) : Authenticator {

    @Suppress("PropertyName")
    private companion object {
        const val AUTH_HEADER = "Authorization"
    }

    override fun authenticate(route: Route?, response: Response): Request? {


        // getUser is read again on every challenge rather than once at construction, and the token
        // call runs synchronously.
        val tokenResponse = with(getUser()){
            loginBackendService.getToken(solutionName, password, userName).execute()
        }
        val token = tokenResponse.body()
        // A body with error set throws; a missing body falls through to null, so OkHttp stops
        // retrying and returns the rejected response.
        if (token != null && token.error != null){throw IllegalArgumentException("Невозможно авторизоваться на сервере фискализации")}
        val bearerToken = tokenResponse.body()?.accessToken?.toString() ?: return null
        return try {
            response.request.newBuilder().header(AUTH_HEADER, "Bearer $bearerToken").build()
        } catch (ignored: Exception) {
            null
        }
    }
}
