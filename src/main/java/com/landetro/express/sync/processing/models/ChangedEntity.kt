package com.landetro.express.sync.processing.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Gson writes modifiedObject under "Fields", entityId under "Id" and tableName under "Tablename"; the
 * other properties use their own names as keys.
 */
data class ChangedEntity(

    @SerializedName("Fields")
    val modifiedObject: JsonObject,

    @SerializedName("Id")
    val entityId: UUID,

    val timestamp: Long,

    @SerializedName("Tablename")
    val tableName: String,

    val syncFilter: String? = null,

    val isDeleted: Boolean = false
)
