/*
 * Writes a log index and its enrich rows in one transaction, so a failure keeps neither.
 */
package com.landetro.express.logger.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Transaction

@Dao
abstract class SetLogDao {

	@Transaction
	open fun insert(logIndex: LogIndex, enrichEntities: List<EnrichEntity>?) {

		insertLogIndex(logIndex)
		// A null list skips the enrich insert; the index row is still written.
		enrichEntities?.let { insertEnrichEntities(it) }
	}

	@Insert
	abstract fun insertLogIndex(logIndex: LogIndex)

	@Insert
	abstract fun insertEnrichEntities(enrichEntities: List<EnrichEntity>)
}
