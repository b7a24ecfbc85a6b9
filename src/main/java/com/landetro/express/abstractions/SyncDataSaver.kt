/*
 * Contract for saving synchronization data within begin, commit and rollback calls, inserting sync
 * models, string-map rows by table name, or deletions.
 */
package com.landetro.express.abstractions

import com.landetro.express.sync.processing.models.DeletedEntity
import com.landetro.express.sync.processing.models.InputSyncDataModel

interface SyncDataSaver {
    fun beginTransaction()
    fun commitTransaction()
    fun rollbackTransaction()
    fun insertSyncEntities(syncData: InputSyncDataModel)
    fun insertEntities(tableName: String, data: Array<HashMap<String,String>>)
    fun deleteEntities(entities: List<DeletedEntity>)
}
