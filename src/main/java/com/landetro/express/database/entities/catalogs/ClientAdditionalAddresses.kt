package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.math.BigDecimal
import java.util.UUID

/**
 * Дополнительные адреса клиента
 * */
@SyncTableName(tableName = "Catalog.Client_AdditionalAddresses")
data class ClientAdditionalAddresses (

    val id: UUID,

    var timestamp: Long? = null,

    var isDeleted: Boolean? = false,

    var deletionMark: Boolean? = false,

    var ref: UUID,

    var lineNumber: Int? = null,

    var description: String? = null,

    var latitude: BigDecimal? = null,

    var longitude: BigDecimal? = null,

    var address: String? = null
)
