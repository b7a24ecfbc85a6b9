package com.landetro.express.logger.database

import androidx.room.Dao
import androidx.room.Delete

@Dao
interface DeleteLogDao {

	/**
	 * Room matches rows by primary key id only; other LogIndex fields are ignored.
	 */
	@Delete(entity = LogIndex::class)
	fun deleteLogIndexes(logIndexes: List<LogIndex>)
}
