/*
 * Mutable lookup row whose nullable isDeleted flag starts false, while name and description start
 * null.
 */
package com.landetro.express.database.entities.enums

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Enum.MessageTemplateType")
data class MessageTemplateTypes(
    val id: UUID,
    var isDeleted: Boolean? = false,
    var name: String? = null,
    var description: String? = null,
)
