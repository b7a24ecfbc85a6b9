/*
 * Adds change records one at a time or in bulk. A record whose primary key already exists is
 * replaced rather than duplicated.
 */
package com.landetro.express.database.dao.deprecated

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import com.landetro.express.database.entities.dbo.ChangedEntities

@Dao
interface ChangedEntitiesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addListChangedEntities(entities: List<ChangedEntities>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addChangedEntity(entity: ChangedEntities)
}
