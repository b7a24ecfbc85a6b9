/*
 * Keeps failed-photo records in failed_photos. Inserts replace any row that shares a primary key,
 * and reads and deletes select rows by event_id or by a list of photo_id values.
 */
package com.landetro.express.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.landetro.express.database.entities.documents.FailedPhotos

import java.util.UUID

@Dao
interface PhotoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFailedPhoto(failedPhoto: FailedPhotos)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFailedPhotos(failedPhotos: List<FailedPhotos>)

    @Query("SELECT * FROM failed_photos")
    fun getAllFailedPhotos(): List<FailedPhotos>

    /**
     * IN with a single value acts as equality on event_id.
     */
    @Query("SELECT * FROM failed_photos WHERE event_id IN (:eventId)")
    fun getPhotosIdByEventId(eventId: UUID): List<FailedPhotos>

    @Query("SELECT * FROM failed_photos WHERE photo_id IN (:photosIdList)")
    fun getFailedPhotosByPhotosId(photosIdList: List<UUID>): List<FailedPhotos>

    /**
     * Removes only the rows whose photo_id is in the list. An empty list removes nothing, and ids
     * with no row are ignored.
     */
    @Query("DELETE FROM failed_photos WHERE photo_id IN (:photosIdList)")
    fun deletePhotosById(photosIdList: List<UUID>)
}
