/*
 * Declares one Retrofit endpoint. It POSTs a caller-built string as JSON to the root-relative
 * /_bulk path and returns the raw body.
 */
package com.landetro.express.remote.service

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ElkService {

    @Headers("Content-Type:application/json")
    @POST("/_bulk")
    fun elkBulkInsert(@Body body: String): Call<ResponseBody>
}
