/*
 * Holds one type-departure row with two nullable timestamps, an isDeleted flag defaulting to
 * false, a ref UUID and a nullable line number.
 */
package com.landetro.express.database.entities.documents

import com.google.gson.annotations.SerializedName
import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Gson writes typeDeparture under the key TypeDeparture and also accepts typeDeparture when
 * reading; typeDeparture and active have no defaults, so every caller must pass them.
 */
@SyncTableName(tableName = "Document.Event_TypeDepartures")
data class EventTypeDepartures(
        val id: UUID,
        var timestamp: Long? = null,
        var keyFieldTimestamp: Long? = null,
        var isDeleted: Boolean? = false,
        var ref: UUID,
        var lineNumber: Int? = null,
        @SerializedName(value = "TypeDeparture", alternate = ["typeDeparture"])
        var typeDeparture: UUID?,
        var active: Boolean?
)
