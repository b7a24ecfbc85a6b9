package com.landetro.express.remote.service

import com.landetro.express.remote.model.RemotePrintResponse
import com.landetro.express.remote.model.RemoteProps
import com.landetro.express.remote.model.RemoteReceipt
import com.landetro.express.remote.model.RemoteReceiptRequest
import com.landetro.express.remote.model.Token
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Remote registrator receipt services
 */
interface ReceiptServices {

    /**
     * Token
     */
    @FormUrlEncoded
    @POST("{solution}/services/token")
    fun getToken(
        @Path("solution") solution: String,
        @Field("password") password: String,
        @Field("username") userName: String,
        @Field("grant_type") grantType: String = "password"
    ): Deferred<Response<Token>>

    /**
     * Receipt info
     */
    @POST("{solution}/services//api/RemoteRegistrator/GetChequeInfo")
    fun getReceiptInfo(
        @Path("solution") solution: String,
        @Header("authorization") token: String,
        @Body info: RemoteReceiptRequest
    ): Deferred<Response<RemoteProps>>

    /**
     * Print receipt
     */
    @POST("{solution}/services/api/RemoteRegistrator/PrintCheque")
    fun printReceipt(
        @Path("solution") solution: String,
        @Header("authorization") token: String,
        @Body receipt: RemoteReceipt
    ): Deferred<Response<RemotePrintResponse>>
}
