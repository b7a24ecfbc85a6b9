/*
 * Pages stored log entries oldest first with their enrich rows, and counts them.
 */
package com.landetro.express.logger.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface GetLogDao {

	/**
	 * LIMIT skip, count drops skip rows and then takes count; skip 100 reads rows 101 to 150.
	 */
	@Transaction
	@Query("SELECT * FROM LogIndex ORDER BY date ASC LIMIT :skip, :count ")
	fun getLogData(skip: Int, count: Int = 50): List<LogIndexAndLogEntities>

	@Query("SELECT COUNT(*) FROM LogIndex")
	fun getLogIndexesCount(): Int
}
