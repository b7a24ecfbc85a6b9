/*
 * Uploads stored log records to the ELK transport in batches and deletes each batch once it has
 * been sent. pushLogs reads the index count, then repeatedly fetches index rows with their
 * entities, converts them into ELKData through getElkData and the companion extensions, sends them
 * and removes them from storage. An AtomicBoolean shared by all calls on one instance lets only
 * one upload run at a time; pushLogsAsync runs the same method on GlobalScope and hands back its
 * result as a Deferred.
 */
package com.landetro.express.logger.implementation

import com.landetro.express.logger.SendLog
import com.landetro.express.logger.database.DeleteLogDao
import com.landetro.express.logger.database.EnrichEntity
import com.landetro.express.logger.database.GetLogDao
import com.landetro.express.logger.database.LogIndex
import com.landetro.express.logger.database.LogIndexAndLogEntities
import com.landetro.express.remote.abstractions.ElkTransport
import com.landetro.express.remote.model.ELKData
import com.landetro.express.remote.model.ELKEntity
import com.landetro.express.remote.model.ELKIndex
import com.landetro.express.remote.model.ELKIndexData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class SendLogImpl(
    private val elkTransport: ElkTransport,
    private val getLogDao: GetLogDao,
    private val deleteLogDao: DeleteLogDao
) : SendLog {

    override fun pushLogs(): Boolean {
        //это чтобы не запустить через корутинскоп множество одновременных отправок логов
        if (sendInProgress.compareAndSet(false, true)) {
            try {

                val logIndexCount = getLogDao.getLogIndexesCount()
                if (logIndexCount == 0)
                    return true

                var leftSendCount = logIndexCount
                // Offset 0 is read on every pass because each sent batch is deleted before the
                // next read. With 1200 indexes the loop runs with 1200, 700 and 200 left, then
                // stops at -300.
                while (leftSendCount > 0) {
                    // отправка порциями по SEND_LOG_COUNT записей
                    val elkIndexesData = getLogDao.getLogData(0, SEND_LOG_COUNT)
                    val data = getElkData(elkIndexesData)
                    val sendOk = elkTransport.sendData(data)
                    // On failure the unsent batch stays in storage for a later call, and finally
                    // still clears the flag.
                    if (!sendOk)
                        return false

                    val ids = elkIndexesData.map { it.logIndex }

                    deleteLogDao.deleteLogIndexes(ids, elkIndexesData.flatMap { it.logEntities })
                    leftSendCount -= SEND_LOG_COUNT
                }

                return true
            } catch (e: Throwable) {
                // Any Throwable from the DAOs or the transport is logged and reported as false
                // instead of being rethrown.
                Timber.wtf(e)
                return false
            } finally {
                sendInProgress.set(false)
            }
        }

        return true
    }

    override fun pushLogsAsync(): Deferred<Boolean> {
        return GlobalScope.async {
            pushLogs()
        }
    }

    private fun getElkData(logData: List<LogIndexAndLogEntities>): ELKData {
        val list = mutableListOf<ELKEntity>()
        logData.forEach {
            list.add(ELKEntity(it.logIndex.toELKIndex(), it.logEntities.toELKIndexData()))
        }
        return ELKData(list)
    }

    private val sendInProgress = AtomicBoolean(false)

    private companion object {
        @Deprecated("")
        const val SEND_LOG_COUNT = 500

        fun LogIndex.toELKIndex(): ELKIndex {
            return ELKIndex(index, type, id)
        }

        // Each string value is tried as Int, then Double, then Boolean, then kept as a String:
        // "42" becomes 42, "4.5" becomes 4.5, "TRUE" becomes true and "abc" stays "abc". A
        // repeated key keeps its first position, but the later value wins.
        fun List<EnrichEntity>?.toELKIndexData(): ELKIndexData {
            if (this == null)
                return ELKIndexData(emptyMap())

            //так как данные приходят всегда String, пытаюсь прикинуть правильный тип данных в Any
            val data = LinkedHashMap<String, Any?>()
            this.forEach {
                val point = it.value
                data[it.key] = if (point == null) null else
                    point.toIntOrNull()
                        ?: point.toDoubleOrNull()
                        ?: point.toBoolOrNull()
                        ?: point
            }
            return ELKIndexData(data)
        }

        fun String.toBoolOrNull(): Boolean? {
            return if (this.equals("true", true)
                || this.equals("false", true)
            ) this.equals("true", true) else null
        }

    }
}
