/*
 * Data record for one contact: a required description, optional code, position, phone and email,
 * plus timestamps and deletion flags.
 */
package com.landetro.express.database.entities.catalogs

import com.google.gson.annotations.SerializedName
import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Gson maps the email property to the JSON key EMail; the other fields carry no such mapping.
 */
@SyncTableName(tableName = "Catalog.Contacts")
data class Contacts(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var deletionMark: Boolean? = false,
    var predefined: Boolean? = false,
    var description: String,
    var code: String? = null,
    var position: String? = null,
    var tel: String? = null,
    @SerializedName("EMail")
    var email: String? = null
)
