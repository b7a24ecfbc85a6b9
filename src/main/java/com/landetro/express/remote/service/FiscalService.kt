/*
 * Declares Retrofit endpoints for fiscal receipts: post a receipt, post a correction, read a
 * receipt back by its external UUID, and post a receipt to a device route. Each call yields a
 * Deferred of the full Response carrying a FiscalModel, so callers must check success before using
 * the body.
 */
package com.landetro.express.remote.service

import com.landetro.express.remote.model.FiscalModel
import com.landetro.express.remote.model.FiscalReceiptCorrectionModel
import com.landetro.express.remote.model.FiscalReceiptModel
import java.util.UUID
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Service to send fiscal receipts to the backend via network
 */
interface FiscalService {

    /**
     * Send receipt
     */
    @POST("api/v1/f/Fiscal")
    fun postReceiptAsync(@Body receipt: FiscalReceiptModel): Deferred<Response<FiscalModel>>

    /**
     * A correction takes its own model type but returns the same FiscalModel as a normal post.
     */
    @POST("api/v1/f/Fiscal/correction")
    fun postReceiptCorrectionAsync(@Body receipt: FiscalReceiptCorrectionModel): Deferred<Response<FiscalModel>>

    /**
     * Get receipt
     */
    @GET("api/v1/f/Receipts/externalId/{externalId}")
    fun getReceiptAsync(@Path("externalId") externalId: UUID): Deferred<Response<FiscalModel>>

    /**
     * Takes the same body as postReceiptAsync; only the route differs.
     */
    @POST("api/v1/f/FiscalDevice")
    fun postReceiptDeviceAsync(@Body receipt: FiscalReceiptModel): Deferred<Response<FiscalModel>>
}
