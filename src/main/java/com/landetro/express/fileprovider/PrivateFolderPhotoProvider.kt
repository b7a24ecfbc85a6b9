/*
 * Contract for pictures kept in one folder per event UUID. It covers building camera intents that
 * write to a named file, looking up and listing those files, and deleting files or whole event
 * folders.
 */
package com.landetro.express.fileprovider

import android.content.Intent
import java.io.File
import java.util.UUID

interface PrivateFolderPhotoProvider {

    fun takePhotoIntent(
        eventId: UUID,
        photoName: String
    ): Intent

    fun retakePhotoIntent(
        eventId: UUID,
        photoName: String
    ): Intent

    fun deletePhoto(
        eventId: UUID,
        photoName: String
    ): Boolean

    fun getPicture(
        eventId: UUID,
        photoName: String
    ): File?

    fun getEventPictures(
        eventId: UUID
    ): List<File>

    fun getAllEventsPictures(
        eventIdList: Set<UUID>
    ): Set<File>

    /**
     * Covers every event folder, unlike getAllEventsPictures, which takes an explicit id set.
     */
    fun getAllPhotos(

    ): List<File>

    fun deleteEventFolder(
        eventId: UUID
    ): Boolean
}
