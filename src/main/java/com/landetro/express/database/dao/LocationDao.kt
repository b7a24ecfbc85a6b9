package com.landetro.express.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.landetro.express.database.entities.dbo.Location

@Dao
interface LocationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(locations: List<Location>)

    @Delete
    fun deleteLocations(locations: List<Location>)

    /**
     * count(id) ignores rows whose id is null.
     */
    @Query("SELECT count(id) FROM location")
    fun locationsCount(): Int

    /**
     * Returns at most elementCount rows, oldest dateTime first.
     */
    @Query("SELECT * FROM location ORDER BY dateTime LIMIT :elementCount")
    fun getLocations(elementCount: Int): List<Location>
}
