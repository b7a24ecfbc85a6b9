/*
 * Declares Retrofit endpoints for a remote registrator. One POST fetches receipt details for a
 * request, and another sends a receipt to be printed. Both return a Deferred holding the full
 * Response, so callers can check the status before reading the body.
 */
package com.landetro.express.remote.service

import com.landetro.express.remote.model.RemotePrintResponse
import com.landetro.express.remote.model.RemoteProps
import com.landetro.express.remote.model.RemoteReceipt
import com.landetro.express.remote.model.RemoteReceiptRequest
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BackendService {

    @POST("api/RemoteRegistrator/GetChequeInfo")
    fun getReceiptInfo(@Body info: RemoteReceiptRequest): Deferred<Response<RemoteProps>>

    @POST("api/RemoteRegistrator/PrintCheque")
    fun printReceipt(@Body receipt: RemoteReceipt): Deferred<Response<RemotePrintResponse>>
}
