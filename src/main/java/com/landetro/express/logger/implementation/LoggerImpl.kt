/*
 * Implements the Logger level methods by storing each call through the DAO as a dated log index
 * plus enrichment rows. Each level has a two-argument overload that passes a null throwable. The
 * three-argument form launches saveLog in GlobalScope, so the caller returns before anything is
 * stored. saveLog builds a LogIndex, collects entries from every configured Enrich, turns them
 * into EnrichEntity rows keyed by the index id, and inserts the index and rows in one DAO call.
 */
package com.landetro.express.logger.implementation

import com.landetro.express.logger.Enrich
import com.landetro.express.logger.LogLevel
import com.landetro.express.logger.LogLevel.DEBUG
import com.landetro.express.logger.LogLevel.EXCEPTION
import com.landetro.express.logger.LogLevel.INFO
import com.landetro.express.logger.LogLevel.VERBOSE
import com.landetro.express.logger.LogLevel.WARNING
import com.landetro.express.logger.LogLevel.WTF
import com.landetro.express.logger.Logger
import com.landetro.express.logger.database.EnrichEntity
import com.landetro.express.logger.database.LogIndex
import com.landetro.express.logger.database.SetLogDao
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class LoggerImpl(
    private val saveLogDao: SetLogDao,
    private val indexPrefix: String,
    private val enriches: List<Enrich>?
) : Logger {

    /**
     * The index id is indexPrefix followed by the current date printed with this pattern, so
     * records from the same day share an id.
     */
    private val df: DateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd")
    private val eventType = "logevent"

    override fun v(tag: String, message: String) = v(tag, message, null)

    override fun v(tag: String, message: String, t: Throwable?) {
        // Each call runs in its own coroutine, so the order in which records are stored is not
        // tied to call order. Exceptions are not thrown back to the caller.
        GlobalScope.launch { saveLog(VERBOSE, tag, message, t) }
    }

    override fun d(tag: String, message: String) = d(tag, message, null)

    override fun d(tag: String, message: String, t: Throwable?) {
        GlobalScope.launch { saveLog(DEBUG, tag, message, t) }
    }

    override fun i(tag: String, message: String) = i(tag, message, null)

    override fun i(tag: String, message: String, t: Throwable?) {
        GlobalScope.launch { saveLog(INFO, tag, message, t) }
    }

    override fun w(tag: String, message: String) = w(tag, message, null)

    override fun w(tag: String, message: String, t: Throwable?) {
        GlobalScope.launch { saveLog(WARNING, tag, message, t) }
    }

    override fun e(tag: String, message: String) = e(tag, message, null)

    override fun e(tag: String, message: String, t: Throwable?) {
        GlobalScope.launch { saveLog(EXCEPTION, tag, message, t) }
    }

    override fun wtf(tag: String, message: String) = wtf(tag, message, null)

    override fun wtf(tag: String, message: String, t: Throwable?) {
        GlobalScope.launch { saveLog(WTF, tag, message, t) }
    }

    /**
     * The date is read when the coroutine runs, not when the level method was called.
     */
    private fun makeLogIndex(): LogIndex {
        return LogIndex(
            indexPrefix + df.print(DateTime.now()),
            eventType
        )
    }

    private fun saveLog(
        logLevel: LogLevel,
        tag: String,
        message: String,
        t: Throwable?
    ) {
        // The index is created first because every row below takes its id.
        val logIndex = makeLogIndex()
        // A null enrich list passes null rows to the DAO, while an empty list passes an empty
        // list.
        val enrichEntities: List<EnrichEntity>? = enriches?.let {
            makeEnrichEntities(logIndex.id, it, logLevel, tag, message, t)
        }
        saveLogDao.insert(logIndex, enrichEntities)
    }

    private fun makeEnrichEntities(
        indexId: String,
        enriches: List<Enrich>,
        logLevel: LogLevel,
        tag: String,
        message: String,
        t: Throwable?,
    ): List<EnrichEntity> {
        val suppliedLogEnrichEntities = ArrayList<EnrichEntity>()
        // Rows follow the enricher order, then each enricher's own entry order. Repeated keys from
        // different enrichers are kept as separate rows.
        enriches.forEach { enrich ->
            val entities = enrich.enrich(tag, message, t, logLevel)
            val enrichEntities: List<EnrichEntity> =
                entities.map { EnrichEntity(indexId, it.key, it.value?.toString()) }
            suppliedLogEnrichEntities.addAll(enrichEntities)
        }
        return suppliedLogEnrichEntities
    }

}
