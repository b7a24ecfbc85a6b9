/*
 * Gathers deleted entities, changed entities and filters as Gson arrays for the window from
 * timestampFrom (default 0) to timestampTo.
 */
package com.landetro.express.sync.processing.models

import com.google.gson.JsonArray
import com.landetro.express.database.util.getCurrentTimestamp
import java.util.UUID

/**
 * Each default instance gets a new random UUID and the current timestamp at construction.
 */
data class OutputSyncEntities(
    val id: UUID = UUID.randomUUID(),

    var timestampFrom: Long = 0,

    var timestampTo: Long = getCurrentTimestamp(),

    var deletedEntities: JsonArray = JsonArray(),

    var changedEntities: JsonArray = JsonArray(),

    var filtersToApply: JsonArray = JsonArray()
)
