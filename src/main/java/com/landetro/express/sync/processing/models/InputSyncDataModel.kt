/*
 * Pairs a table name with a Gson array of entities; priority defaults to 0.
 */
package com.landetro.express.sync.processing.models

import com.google.gson.JsonArray

data class InputSyncDataModel(
    val tableName: String,
    val jsonEntities: JsonArray,
    val priority: Int = 0
)
