/*
 * Inserts incoming sync data and applies deletions, with begin, commit and rollback calls that let
 * a caller group inserts and deletes into one transaction.
 */
package com.landetro.express.abstractions.sync

import com.landetro.express.sync.processing.models.DeletedEntity
import com.landetro.express.sync.processing.models.InputSyncDataModel

interface SyncDataSaver {
    fun insertSyncEntities(syncData: InputSyncDataModel)
    fun deleteEntities(entities: List<DeletedEntity>)

    fun beginTransaction()
    fun rollbackTransaction()
    fun commitTransaction()
}
