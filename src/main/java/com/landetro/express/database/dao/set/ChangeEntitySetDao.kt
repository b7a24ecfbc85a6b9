package com.landetro.express.database.dao.set

import com.landetro.express.database.entities.dbo.ChangedEntities

/**
 * Every set DAO here extends this and calls it last in each transactional write.
 */
interface ChangeEntitySetDao {
    fun saveChangedEntities(changedEntities: List<ChangedEntities>)
    fun saveChangedEntity(changedEntities: ChangedEntities)
}
