/*
 * Holds one row of the synced Catalog.Client_Contacts table, pairing a ref UUID with a contact
 * UUID, plus a line number and flags.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

@SyncTableName(tableName = "Catalog.Client_Contacts")
data class ClientContacts(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var ref: UUID,
    var lineNumber: Int? = null,
    var contact: UUID,
    var actual: Boolean? = false
)
