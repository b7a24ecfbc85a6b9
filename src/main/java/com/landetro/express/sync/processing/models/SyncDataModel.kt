/*
 * Pairs a table name with a single Gson JSON object.
 */
package com.landetro.express.sync.processing.models

import com.google.gson.JsonObject

data class SyncDataModel(
    val tableName: String,
    val jsonObject: JsonObject
)
