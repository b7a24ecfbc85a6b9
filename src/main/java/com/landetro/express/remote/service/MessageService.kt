/*
 * Declares Retrofit endpoints that page through a user's incoming messages with skip and take, and
 * that post outgoing messages, both on the messages route. Both declare gzip and JSON headers,
 * even the GET, which sends no body. Results are parsed bodies without a Response wrapper, so
 * callers never see status codes.
 */
package com.landetro.express.remote.service

import com.landetro.express.core.entities.admin.InputMessage
import com.landetro.express.core.entities.admin.OutputMessage
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MessageService {

    /**
     * Fetch incoming messages
     */
    @GET("messages")
    @Headers("Content-Encoding:gzip", "Content-Type:application/json")
    fun fetchMessagesAsync(@Query("userId") userId: String, @Query("skip") skip: Int, @Query("take") take: Int): Deferred<List<InputMessage>>

    /**
     * Send output messages
     */
    @Headers("Content-Encoding:gzip", "Content-Type:application/json")
    @POST("messages")
    fun sendMessagesAsync(@Body messages: List<OutputMessage>): Deferred<ResponseBody>
}
