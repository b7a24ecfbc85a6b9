/*
 * Data record for a client row, tied by annotation to a catalog table; every field except id can
 * be reassigned after construction.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.math.BigDecimal
import java.util.UUID

/**
 * Only id, description and address must be passed; isDeleted and deletionMark default to false,
 * while the timestamps, predefined and the BigDecimal coordinates stay null until set.
 */
@SyncTableName(tableName = "Catalog.Client")
data class Client(

    val id: UUID,

    var timestamp: Long? = null,

    var keyFieldTimestamp: Long? = null,

    var isDeleted: Boolean? = false,

    var deletionMark: Boolean? = false,

    var predefined: Boolean? = null,

    var description: String,

    var code: String? = null,

    var latitude: BigDecimal? = null,

    var longitude: BigDecimal? = null,

    var address: String,

    var contractor: String? = null,

    var clientINN: String? = null,

    var passportData: String? = null,
)
