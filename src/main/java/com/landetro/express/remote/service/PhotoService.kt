/*
 * Declares Retrofit endpoints for photo files on a device route. Upload is multipart, while
 * download and delete are both GET requests keyed by photo id.
 */
package com.landetro.express.remote.service

import com.landetro.express.remote.model.PhotoResponseBody
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface PhotoService {

    /**
     * Each element of files becomes its own part of the multipart body, and the reply is parsed
     * into PhotoResponseBody.
     */
    @Multipart
    @POST("device/UploadFile")
    fun uploadPhotos(@Part files: List<MultipartBody.Part>): Call<PhotoResponseBody>

    @GET("device/DownloadFile/{photoId}")
    fun getPhoto(@Path("photoId") photoId: String): Call<ResponseBody>

    @GET("device/DeleteFile/{photoId}")
    fun deletePhoto(@Path("photoId") photoId: String): Call<ResponseBody>
}
