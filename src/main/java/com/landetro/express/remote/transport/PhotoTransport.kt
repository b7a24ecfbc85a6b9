package com.landetro.express.remote.transport

import com.landetro.express.remote.response.BasePhotoResponse
import com.landetro.express.remote.response.PhotoResponse

import java.io.File

import kotlinx.coroutines.Deferred

/**
 * Transport for uploading, getting and deleting photos.
 */
interface PhotoTransport {

    /**
     * upload files
     *
     * @param files list of files
     */
    suspend fun uploadPhotosAsync(files: List<File>): Deferred<BasePhotoResponse>

    /**
     * get files
     *
     * @param photoId photo id
     */
    suspend fun getPhotoAsync(photoId: String): Deferred<PhotoResponse>

    /**
     * delete files
     *
     * @param photoId photo id
     */
    suspend fun deletePhotoAsync(photoId: String): Deferred<BasePhotoResponse>
}
