package com.landetro.express.logger.database

import androidx.room.Dao
import androidx.room.Delete

@Dao
interface DeleteLogDao {

	/**
	 * Room matches rows by primary key id only; other fields are ignored. Indexes and their enrich
	 * rows go in one transaction.
	 */
	@Delete
	fun deleteLogIndexes(logIndexes: List<LogIndex>, enrichEntities: List<EnrichEntity>)
}
