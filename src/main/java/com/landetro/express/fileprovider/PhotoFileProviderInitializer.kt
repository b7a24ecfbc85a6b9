/*
 * Builds the folder tree under the app's internal files directory that the photo providers read
 * and write: photo/private/event for per-event pictures and photo/shared. Call init before any
 * provider call, because PrivateFolderPhotoProviderImpl creates event subfolders with a
 * single-level mkdir that fails when the parent is missing.
 */
package com.landetro.express.fileprovider

import android.content.Context
import java.io.File
import timber.log.Timber

object PhotoFileProviderInitializer {

    /**
     * Must equal the joined photo, private and event folder names, since providers build paths
     * from this constant while init builds them from the parts.
     */
    const val PRIVATE_PHOTO_PATH = "photo/private/event"
    const val PHOTO_FOLDER_NAME = "photo"
    const val PRIVATE_FOLDER_NAME = "private"
    const val SHARED_FOLDER_NAME = "shared"
    const val EVENT_FOLDER_NAME = "event"

    fun init(context: Context) {
        val photoFolderPath = File(context.filesDir, PHOTO_FOLDER_NAME)
        val privateFolder = File(photoFolderPath, "$PRIVATE_FOLDER_NAME/$EVENT_FOLDER_NAME")
        val sharedFolder = File(photoFolderPath, SHARED_FOLDER_NAME)
        if (!privateFolder.exists()) {
            Timber.v("Private folder isn't created. Creating private folder")
            createFolder(privateFolder)
        } else Timber.v("Private folder exists. Path ${privateFolder.absolutePath}")
        if (!sharedFolder.exists()) {
            Timber.v("Share folder isn't created. Creating private folder")
            createFolder(sharedFolder)
        } else Timber.v("Shared folder exists. Path: ${sharedFolder.absolutePath}")
    }

    /**
     * mkdirs also creates any missing parents; a false result is only logged, never thrown.
     */
    private fun createFolder(folder: File) {
        Timber.v(
            if (folder.mkdirs())
                "Folder \'${folder.name}\' created. Path ${folder.absolutePath}"
            else
                "Problem with creating folder"
        )
    }
}
