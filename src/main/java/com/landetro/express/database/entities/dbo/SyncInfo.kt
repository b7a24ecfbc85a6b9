/*
 * Records a sync's timestamp and success under a constant default id.
 */
package com.landetro.express.database.entities.dbo

import org.joda.time.DateTime

data class SyncInfo(
    val id: String = "lastSync",
    var timestamp: Long,
    var isSuccess: Boolean,
    var date: DateTime = DateTime.now()
)
