package com.landetro.express.database.entities.documents

import com.google.gson.annotations.SerializedName
import com.landetro.express.database.annotations.SyncTableName
import com.landetro.express.database.util.getCurrentTimestamp
import java.util.UUID
import org.joda.time.DateTime

/*
            Таблица с данными для истории документов
                    (Event)
 */

@SyncTableName(tableName = "Document.EventHistory")
data class EventHistory(
        val id: UUID = UUID.randomUUID(),
        var timestamp: Long? = getCurrentTimestamp(),
        var keyFieldTimestamp: Long? = getCurrentTimestamp(),
        var isDeleted: Boolean? = false,
        var deletionMark: Boolean = false,

        var date: DateTime = DateTime.now(),
        var status: UUID,
        var event: UUID,
        var author: UUID?,

        @SerializedName(value = "UserMA", alternate = ["userMa", "UserMa"])
        var userMa: UUID?,
)
