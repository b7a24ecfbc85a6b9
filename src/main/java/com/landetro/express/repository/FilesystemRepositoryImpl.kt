/*
 * Bridges photo files in the app's private folder and the failed-photo queue in the database.
 * searchPhotos turns each file found by the folder provider into an event and photo id pair.
 * addPhotosToTheQueue converts such pairs into database entities and inserts them, logging a
 * failure instead of throwing.
 */
package com.landetro.express.repository

import android.content.Context
import com.landetro.express.core.entities.admin.FailedPhotos as CorePhotos
import com.landetro.express.database.dao.PhotoDao
import com.landetro.express.database.entities.documents.FailedPhotos as PhotosEntity
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider
import com.landetro.express.fileprovider.impl.CameraCheckerImpl
import com.landetro.express.fileprovider.impl.PrivateFolderPhotoProviderImpl
import com.landetro.express.usecases.gateways.FilesystemRepository
import java.util.UUID
import timber.log.Timber

internal class FilesystemRepositoryImpl(context: Context, private val photoDao: PhotoDao) : FilesystemRepository {

    private val privateFolderPhotoProvider: PrivateFolderPhotoProvider = PrivateFolderPhotoProviderImpl(context, CameraCheckerImpl(context))

    /**
     * Expects an eventId/photoId.ext layout. A file with no parent, or whose directory or base
     * name is not a UUID, is dropped here without aborting the scan.
     */
    override fun searchPhotos(): List<CorePhotos> {
        return privateFolderPhotoProvider.getAllPhotos()
            .map { file ->
                try {
                    // Parse event identifier from the parent directory name
                    val eventId = UUID.fromString(file.parentFile?.name)
                    // Parse photo identifier from the file name
                    val photoId = UUID.fromString(file.nameWithoutExtension)
                    // Return failed photos data
                    CorePhotos(eventId = eventId, photoId = photoId)
                } catch (e: Exception) {
                    null
                }
            }.filterNotNull()
    }

    /**
     * A failed insert is logged with the entity list and swallowed, so callers get no signal that
     * the photos were not queued.
     */
    override fun addPhotosToTheQueue(photos: List<CorePhotos>) {
        val entityPhotos = photos.map { PhotosEntity(it.eventId, it.photoId) }
        runCatching {
            photoDao.insertFailedPhotos(entityPhotos)
        }.onFailure {
            Timber.e(it, "Can not insert photos: $entityPhotos")
        }
    }
}
