/*
 * Uploads image files as one multipart request through PhotoService and returns the outcome as a
 * Deferred PhotoResponse. uploadPhotosAsync starts the upload on Dispatchers.IO inside
 * coroutineScope. Because coroutineScope waits for its children, the Deferred is already complete
 * when it is returned.
 */
package com.landetro.express.remote.implementation

import com.landetro.express.remote.abstractions.PhotoTransport
import com.landetro.express.remote.response.PhotoResponse
import com.landetro.express.remote.response.ResponseStatus
import com.landetro.express.remote.service.PhotoService

import java.io.File
import java.util.logging.Level
import java.util.logging.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PhotoTransportImpl(private val photoService: PhotoService) : PhotoTransport {
    override suspend fun uploadPhotosAsync(files: List<File>): Deferred<PhotoResponse> {
        return coroutineScope {
            uploadPhotos(this, files)
        }
    }

    override suspend fun getPhotoAsync(photoId: String): Deferred<PhotoResponse> {
        TODO("not implemented")
    }

    private fun uploadPhotos(coroutineScope: CoroutineScope, files: List<File>): Deferred<PhotoResponse> {
        return coroutineScope.async(Dispatchers.IO) {
            // The exception fails the async child, so coroutineScope rethrows it from
            // uploadPhotosAsync instead of leaving it in the Deferred.
            if (files.isEmpty()) {
                throw IllegalArgumentException("Count of send files is 0")
            }

            val multipartFiles = files.map { it.toMultipartBodyPart() }

            try {
                val response = photoService.uploadPhotos(multipartFiles).execute()

                return@async PhotoResponse(ResponseStatus.valueOf(response.code()), response.body())
            } catch (exception: Exception) {
                Logger.getGlobal().log(Level.SEVERE, "Exception: ", exception)
                return@async PhotoResponse(ResponseStatus.UNEXPECTED, null)
            }
        }
    }

    private fun File.toMultipartBodyPart(): MultipartBody.Part {
        val body = RequestBody.create(getMediaType(extension), this)
        // For example, photo.png becomes a part with field name photo and filename photo.png.
        return MultipartBody.Part.createFormData(nameWithoutExtension, name, body)
    }

    private companion object {
        fun getMediaType(fileExtension: String): MediaType? {
            // Matching is exact and case-sensitive; any other extension yields a null media type.
            return when (fileExtension) {
                "png" -> "image/png".toMediaTypeOrNull()
                "jpeg" -> "image/jpeg".toMediaTypeOrNull()
                "gif" -> "image/gif".toMediaTypeOrNull()
                else -> null
            }
        }
    }
}
