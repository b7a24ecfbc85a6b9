/*
 * Keeps event photos as <photoName>.png files under filesDir/photo/private/event/<eventId> and
 * gives the camera app a FileProvider content URI to write into. takePhotoIntent prepares the
 * folder and an empty target file before returning an ACTION_IMAGE_CAPTURE intent, while
 * retakePhotoIntent reuses an existing file. Every other method rebuilds the same path from
 * eventId and photoName.
 */
package com.landetro.express.fileprovider.impl

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.landetro.express.fileprovider.CameraChecker
import com.landetro.express.fileprovider.PhotoFileProviderInitializer.PRIVATE_PHOTO_PATH
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider
import com.landetro.express.fileprovider.exception.CameraActivityCanNotHandleIntentException
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID

class PrivateFolderPhotoProviderImpl(
    private val context: Context,
    private val cameraChecker: CameraChecker
): PrivateFolderPhotoProvider {

    override fun takePhotoIntent(
        eventId: UUID,
        photoName: String,
    ): Intent {

        val takeImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // The check runs first, so no folder or file is created when no camera app can take the
        // intent.
        if (cameraChecker.canCameraActivityHandleIntent) {

            val photoFile = checkOrCreateEventIdFolder(eventId).let { folder ->

                createImageFile(
                    photoFolder = folder,
                    photoName = photoName
                )
            }

            this.imageFile = photoFile

            // The authority must match a FileProvider declared in the manifest whose paths cover
            // this file, or getUriForFile throws IllegalArgumentException.
            val photoUri = FileProvider.getUriForFile(
                context,
                PHOTO_FILE_PROVIDER_NAME,
                photoFile
            )

            takeImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

            return takeImageIntent
        } else throw CameraActivityCanNotHandleIntentException("Camera activity can not handle intent")
    }

    override fun deletePhoto(eventId: UUID, photoName: String): Boolean {
        // Returns false when the file is missing or cannot be removed; the event folder stays even
        // if it becomes empty.
        return getFile(eventId, photoName).delete()
    }

    override fun retakePhotoIntent(eventId: UUID, photoName: String): Intent {

        // Unlike takePhotoIntent, this skips the camera check and requires the file to exist
        // already.
        val photoFile = getPicture(eventId, photoName)

        photoFile?.let {  file ->
            val photoUri = FileProvider.getUriForFile(
                context,
                PHOTO_FILE_PROVIDER_NAME,
                file
            )

            return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }
            ?: throw FileNotFoundException("File $photoName not found in directory $eventId")
    }

    override fun getPicture(eventId: UUID, photoName: String): File? {

        val photoFile = getFile(eventId, photoName)

        if (photoFile.exists()) {
            return photoFile
        }

        return null
    }

    override fun getEventPictures(
        eventId: UUID
    ): List<File> {
        val folder = File(context.filesDir, "$PRIVATE_PHOTO_PATH/$eventId")

        // A regular file that has the event's name is treated like a missing folder and gives an
        // empty list.
        if (folder.exists() && !folder.isFile) {
            return folder.listFiles()
                .filter { file ->
                    file.isFile && file.extension == PHOTO_FILE_SUFFIX
                }
                .toList()
        }

        return emptyList()

    }

    /**
     * Merges the per-event lists; an empty id set, or ids without a folder, add nothing.
     */
    override fun getAllEventsPictures(eventIdList: Set<UUID>): Set<File> {

        val result = mutableSetOf<File>()

        eventIdList.forEach { eventId ->
            val eventPhotosSet = getEventPictures(eventId)

            result.addAll(eventPhotosSet)
        }

        return result
    }

    override fun deleteEventFolder(eventId: UUID): Boolean {

        val folder = File(context.filesDir, "$PRIVATE_PHOTO_PATH/$eventId")

        // Removes the folder and all its photos; returns false if the folder was absent or
        // anything inside could not be deleted.
        return if (folder.exists()) folder.deleteRecursively() else false
    }

    override fun getAllPhotos(): List<File> {

        val photoFolder = File(context.filesDir, PRIVATE_PHOTO_PATH)

        if (!photoFolder.exists()) {
            return emptyList()
        }

        // Looks exactly one level into each event subfolder: photo/private/event/A/x.png is kept,
        // while deeper files and non-png files are skipped, and a null listFiles result becomes an
        // empty list.
        return photoFolder.listFiles()
            ?.filter { it.isDirectory }
            ?.map { folder ->
                folder.listFiles()?.filter { file ->
                    file.isFile && file.extension == PHOTO_FILE_SUFFIX
                }
                    ?: emptyList()
            }
            ?.let { folderList ->

                val fileList = mutableListOf<File>()

                // Flattens the per-folder lists into one; folders holding 2 and 3 photos give 5
                // files.
                folderList.onEach { list ->
                    fileList.addAll(list)
                }

                fileList
            }
            ?: emptyList()
    }

    private companion object {

        /**
         * Every path builder here uses this, so changing it hides photos saved under the old
         * extension.
         */
        @Deprecated("")
        const val PHOTO_FILE_SUFFIX = "png"

        @Deprecated("")
        const val PHOTO_FILE_PROVIDER_NAME = "com.landetro.express.ui.photo.fileprovider"
    }

    private var imageFile: File? = null

    private fun getFile(eventId: UUID, photoName: String): File {
        val folder = File(context.filesDir, "$PRIVATE_PHOTO_PATH/$eventId")
        return File(folder, "$photoName.$PHOTO_FILE_SUFFIX")
    }

    private fun checkOrCreateEventIdFolder(
        eventId: UUID
    ): File {

        val folder = File(context.filesDir, "$PRIVATE_PHOTO_PATH/$eventId")

        // The mkdir result is ignored; if creation fails, the later createNewFile throws
        // IOException.
        if (!folder.exists()) {
            folder.mkdir()
        }

        return folder
    }

    private fun createImageFile(
        photoFolder: File,
        photoName: String
    ): File {

        val imageFile = File(photoFolder, "$photoName.$PHOTO_FILE_SUFFIX")

        // A non-empty existing file is deleted and recreated empty, while an empty one is reused,
        // so the intent always targets a zero-length file.
        if (imageFile.exists()) {
            if (imageFile.length() != 0L) {
                imageFile.delete()
                imageFile.createNewFile()
            }
        } else {
            imageFile.createNewFile()
        }

        return imageFile
    }
}
