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
     * count(ID) ignores rows whose ID is null.
     */
    @Query("SELECT count(ID) FROM locations")
    fun locationsCount(): Int

    /**
     * Returns at most elementCount rows, oldest LocationDateTime first.
     */
    @Query("SELECT * FROM locations ORDER BY LocationDateTime LIMIT :elementCount")
    fun getLocations(elementCount: Int): List<Location>
}
