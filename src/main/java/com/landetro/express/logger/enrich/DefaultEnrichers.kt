/*
 * Builds the core key-value entries for one log record: timestamp, level name, the tag as scope,
 * the message, the exception message and the stack trace. enrich calls one private helper per
 * field and returns the six entries in a fixed order, with the timestamp first. Keys come from the
 * companion constants.
 */
package com.landetro.express.logger.enrich

import com.landetro.express.logger.Enrich
import com.landetro.express.logger.LogLevel
import com.landetro.express.logger.util.Entry
import com.landetro.express.logger.util.toEntry
import org.joda.time.DateTime

class DefaultEnrichers : Enrich {

    override fun enrich(
        tag: String,
        message: String,
        t: Throwable?,
        logLevel: LogLevel
    ): List<Map.Entry<String, Any?>> {
        val severity = logLevelEnricher(logLevel)
        val scope = scopeEnricher(tag)
        val msg = messageEnricher(message)
        val exType = exceptionEnricher(t)
        val stackTrace = stackTraceEnricher(t)
        // All six entries are always returned, so the exception fields are still present, with
        // null values, when there is no throwable.
        return listOf(timestampEnricher(), severity, scope, msg, exType, stackTrace)
    }

    private fun scopeEnricher(tag: String): Map.Entry<String, Any?> {
        return SCOPE.toEntry(tag)
    }

    private fun messageEnricher(message: String): Entry<String, String> {
        return MESSAGE.toEntry(message)
    }

    private fun exceptionEnricher(t: Throwable?): Map.Entry<String, Any?> {
        // A null throwable and a throwable without a message both give a null value.
        return EXCEPTION_MESSAGE.toEntry(t?.message)
    }

    private fun stackTraceEnricher(t: Throwable?): Map.Entry<String, Any?> {
        // Every frame is followed by a single space
        return t?.let {
            // 32 is only the starting capacity; the builder grows as frames are appended.
            val stringBuilder = StringBuilder(32)
            for (element in it.stackTrace) {
                stringBuilder.append(element)
                stringBuilder.append(' ')
            }
            // For example, frames f1 and f2 give "f1 f2 ", which keeps the trailing space.
            STACK_TRACE.toEntry(stringBuilder.toString())
        } ?: STACK_TRACE.toEntry(null)
    }

    private fun logLevelEnricher(logLevel: LogLevel): Map.Entry<String, Any?> {
        return LOG_LEVEL.toEntry(logLevel.logTypeName)
    }

    private fun timestampEnricher(): Entry<String, String> {
        // Joda's DateTime.toString gives an ISO 8601 timestamp in the default time zone, taken
        // when enrich runs.
        return TIMESTAMP.toEntry(DateTime.now().toString())
    }

    private companion object {
        const val SCOPE = "scope"
        const val MESSAGE = "message"
        const val TIMESTAMP = "timestamp"
        const val EXCEPTION_MESSAGE = "exceptionMessage"
        const val STACK_TRACE = "stackTrace"
        const val LOG_LEVEL = "logLevel"
    }

}
