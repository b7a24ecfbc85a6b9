/*
 * Declares Retrofit endpoints for push tokens. Registering PUTs a PushTokenModel, and
 * unregistering sends a DELETE keyed by device id. Both return raw response bodies.
 */
package com.landetro.express.remote.service

import com.landetro.express.remote.model.PushTokenModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface PushService {

    /**
     * Register push token
     */
    @PUT("api/v1/s/pushToken")
    fun registerDevicePushToken(@Body model: PushTokenModel): Call<ResponseBody>

    /**
     * Unregister push token
     */
    @DELETE("api/v1/s/pushToken/{deviceId}")
    fun unregisterDevicePushToken(@Path("deviceId") deviceId: String): Call<ResponseBody>
}
