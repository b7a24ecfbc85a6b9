/*
 * Data class linking one role to one web action, both given as UUIDs.
 */
package com.landetro.express.database.entities.catalogs

import com.google.gson.annotations.SerializedName
import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Gson maps webAction to the JSON key Webaction through the field-level SerializedName annotation.
 */
@SyncTableName(tableName = "Catalog.RoleWebactions")
data class RoleWebactions (
    val id: UUID,

    var timestamp: Long? = null,

    var keyFieldTimestamp: Long? = null,

    var isDeleted: Boolean? = false,

    var role: UUID,

    @field:SerializedName("Webaction")
    var webAction: UUID
)
