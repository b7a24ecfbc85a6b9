package com.landetro.express.remote.service

import com.landetro.express.core.entities.admin.Location
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Returns a raw Call, so the caller executes it and checks the HTTP status itself.
 */
interface LocationService {

    /**
     * Send location data to the server, which beforehand must be compressed with gzip
     */
    @Headers("Content-Encoding:gzip", "Content-Type:application/json")
    @POST("gps/coordinates")
    fun sendLocations(@Body locations: List<Location>): Call<ResponseBody>
}
