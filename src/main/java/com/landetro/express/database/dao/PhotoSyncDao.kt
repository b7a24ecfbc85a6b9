package com.landetro.express.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.landetro.express.database.entities.dbo.PhotoSyncInfo

@Dao
interface PhotoSyncDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhotoSyncInfo(info: PhotoSyncInfo)

    /**
     * Emits only the row with the latest timestamp, and null while the table is empty.
     */
    @Query("SELECT * FROM photo_sync_info ORDER BY timestamp DESC LIMIT 1")
    fun getLastPhotoSyncInfoLiveData(): LiveData<PhotoSyncInfo>

    /**
     * Clears every sync record, so the LiveData above then emits null.
     */
    @Query("DELETE FROM photo_sync_info")
    fun deleteAllPhotoSyncInfo()
}
