/*
 * Declares one Retrofit endpoint that posts a LoginModel to the login route and returns the
 * unparsed response body.
 */
package com.landetro.express.remote.service

import com.landetro.express.remote.model.LoginModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {

    @POST("api/v1/i/Account/Login")
    fun login(@Body model: LoginModel): Call<ResponseBody>
}
