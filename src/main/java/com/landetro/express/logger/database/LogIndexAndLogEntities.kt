/*
 * A log index row plus every enrich row whose indexRef equals its id, loaded by Room.
 */
package com.landetro.express.logger.database

import androidx.room.Embedded
import androidx.room.Relation

data class LogIndexAndLogEntities(
		@Embedded val logIndex: LogIndex
) {
	@Relation(
			parentColumn = "id",
			entityColumn = "indexRef"
	)
	var logEntities: List<EnrichEntity> = emptyList()
}
