/*
 * Room schema of log index rows and their enrich rows, using Converter for DateTime, exposing
 * separate insert, read and delete DAOs.
 */
package com.landetro.express.logger.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
		entities = [LogIndex::class, EnrichEntity::class],
		version = 1,
		exportSchema = false
)
@TypeConverters(Converter::class)
abstract class LogDatabase : RoomDatabase() {
	abstract val setLogDao: SetLogDao
	abstract val logDao: GetLogDao
	abstract val deleteLogDao: DeleteLogDao
}
