package com.landetro.express.remote.abstractions

import androidx.annotation.WorkerThread
import com.landetro.express.remote.response.PhotoResponse
import java.io.File
import kotlinx.coroutines.Deferred

/**
 * These are suspend functions that also return Deferred, so callers must await the result to get
 * the PhotoResponse. They are meant for worker threads.
 */
interface PhotoTransport {
    /**
     * Возвращает медиа-контент по указанному идентификатору фотографии.
     *
     * @param photoId идентификатор фотографии.
     */
    @WorkerThread
    suspend fun getPhotoAsync(photoId: String): Deferred<PhotoResponse>

    /**
     * Загрузка фотографий на сервер.
     *
     *@param files список файлов для загрузки на сервер.
     */
    @WorkerThread
    suspend fun uploadPhotosAsync(files: List<File>): Deferred<PhotoResponse>
}
