/*
 * Message template catalog record where only id is required; value and templateType default to
 * null, isDeleted to false.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Catalog.MessageTemplates")
data class MessageTemplates (
    val id : UUID,

    var isDeleted: Boolean? = false,

    var value : String? = null,

    var templateType: UUID? = null
)
