/*
 * One stored log entry header; date defaults to creation time and id to a random UUID string,
 * which enrich rows reference.
 */
package com.landetro.express.logger.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime
import java.util.UUID

@Entity
data class LogIndex(
		val index: String,
		val type: String,
		val date: DateTime = DateTime.now(),
		@PrimaryKey(autoGenerate = false) val id: String = UUID.randomUUID().toString()
)
