/*
 * Retrofit description of a form-encoded POST that exchanges a username and password for a Token.
 */
package com.landetro.express.remote.service

import com.landetro.express.remote.model.Token
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Token of the remote registrator backend, fetched synchronously by BackendAuthInteractor.
 */
interface LoginBackendService {

    /**
     * solution fills the first path segment. grantType defaults to "password" when callers omit
     * it.
     */
    @FormUrlEncoded
    @POST("/{solution}/services/token")
    fun getToken(
        @Path("solution") solution: String,
        @Field("password") password: String,
        @Field("username") userName: String,
        @Field("grant_type") grantType: String = "password"
    ): Call<Token>
}
