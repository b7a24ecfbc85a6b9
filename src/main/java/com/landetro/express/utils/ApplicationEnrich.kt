/*
 * Logger enricher that ignores the tag, message, throwable and level and always attaches exactly
 * one entry, under key version, holding a fixed application version string.
 */
package com.landetro.express.utils

import com.landetro.express.logger.Enrich
import com.landetro.express.logger.LogLevel
import com.landetro.express.logger.util.toEntry

class ApplicationEnrich : Enrich {

    override fun enrich(
        tag: String,
        message: String,
        t: Throwable?,
        logLevel: LogLevel
    ): List<Map.Entry<String, Any?>> = listOf(
        APP_VERSION toEntry "1.15.4.5"
    )

    private companion object {

        const val APP_VERSION = "version"
    }
}
