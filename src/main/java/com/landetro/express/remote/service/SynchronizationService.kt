/*
 * Declares Retrofit endpoints for table synchronization. One lists the tables changed since a
 * timestamp. The others read, create, update or delete the entities of one table, addressed by
 * schema and table path segments. Reads come back as Gson JSON arrays, and writes return raw
 * response bodies.
 */
package com.landetro.express.remote.service

import com.google.gson.JsonArray
import java.util.Dictionary
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SynchronizationService {

    @GET("api/v1/s/Tables/changed")
    fun getChangedTables(@Query("timestampStart") timeStamp: Long): Call<Array<String>>

    @Headers("Content-Type:application/json")
    @POST("api/v1/s/Tables/{schema}/{table}/entities")
    fun postTableData(@Path("schema") schema: String, @Path("table") table: String, @Body entities: List<Dictionary<String, String>>): Call<ResponseBody>

    @Headers("Content-Type:application/json")
    @PUT("api/v1/s/Tables/{schema}/{table}/entities")
    fun putTableData(@Path("schema") schema: String, @Path("table") table: String, @Body entities: JsonArray): Call<ResponseBody>

    @HTTP(method = "DELETE", path = "api/v1/s/Tables/{schema}/{table}/entities", hasBody = true)
    @Headers("Content-Type:application/json")
    fun deleteTableData(@Path("schema") schema: String, @Path("table") table: String, @Body ids: List<String>): Call<ResponseBody>

    @GET("api/v1/s/Tables/{schema}/{table}/entities")
    fun getTableData(
        @Path("schema") schema: String,
        @Path("table") table: String,
        @Query("timestampStart") timeStamp: Long
    ): Call<JsonArray>
}
