package com.landetro.express.sync.processing.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Gson reads tableName from the "Tablename" key; the other properties use their own names as keys.
 */
data class ChangedEntity(

    val fields: JsonObject,

    val id: UUID,

    val timestamp: Long,

    @SerializedName("Tablename")
    val tableName: String,

    val syncFilter: String? = null,

    val isDeleted: Boolean = false
)
