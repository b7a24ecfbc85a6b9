/*
 * Holds one service agreement catalog record with a client, an organization and an optional
 * Joda-Time start and end date; only id and description are required.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName

import java.util.UUID

import org.joda.time.DateTime

/**
 * Unlike SKU, this record sets useInSync to false on its table annotation.
 */
@SyncTableName(tableName = "Catalog.ServiceAgreement", useInSync = false)
data class ServiceAgreement(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var deletionMark: Boolean? = false,
    var predefined: Boolean? = false,
    var description: String,
    var code: String? = null,
    var client: UUID? = null,
    var organization: String? = null,
    var dateStart: DateTime? = null,
    var dateEnd: DateTime? = null
)
