/*
 * Data class for one provider catalog record, keyed by a UUID id that cannot be reassigned after
 * construction.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Besides id, only the four text fields lack defaults and must be supplied to the constructor.
 */
@SyncTableName(tableName = "Catalog.Provider")
data class Provider (
    val id: UUID,

    var timestamp: Long? = null,

    var keyFieldTimestamp: Long? = null,

    var isDeleted: Boolean? = false,

    var deletionMark: Boolean? = false,

    var name: String,

    var tin: String,

    var legalName: String,

    var phoneNumber: String
)
