/*
 * Opens one Room log database and wires it into a logger holding the insert DAO, and into a sender
 * holding the transport with the read and delete DAOs, so both work on the same stored rows.
 */
package com.landetro.express.logger

import android.content.Context
import androidx.room.Room
import com.landetro.express.logger.database.LogDatabase
import com.landetro.express.logger.implementation.LoggerImpl
import com.landetro.express.logger.implementation.SendLogImpl
import com.landetro.express.remote.abstractions.ElkTransport

class ELKLoggerInitializer(
		context: Context,
		indexPrefix: String,
		elkTransport: ElkTransport,
		enrichers: List<Enrich>?
) : LoggerContext {

	private val db: LogDatabase =
			Room
					.databaseBuilder(
							context,
							LogDatabase::class.java,
							"LogDatabase"
					).build()

	override val logger: Logger = LoggerImpl(
			db.setLogDao,
			indexPrefix,
			enrichers
	)

	override val logSender: SendLog = SendLogImpl(
			elkTransport,
			db.logDao,
			db.deleteLogDao
	)
}
