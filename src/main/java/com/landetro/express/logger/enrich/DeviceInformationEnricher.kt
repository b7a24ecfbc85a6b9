/*
 * Supplies device facts read from android.os.Build: manufacturer, model, Android release and SDK
 * level. enrich ignores its arguments.
 */
package com.landetro.express.logger.enrich

import android.os.Build
import com.landetro.express.logger.Enrich
import com.landetro.express.logger.LogLevel
import com.landetro.express.logger.util.toEntry

class DeviceInformationEnricher : Enrich {

    override fun enrich(
        tag: String,
        message: String,
        t: Throwable?,
        logLevel: LogLevel
    ): List<Map.Entry<String, Any?>> {
        return properties
    }

    /**
     * Built once on first use, so every later call returns this same list instance.
     */
    private val properties: List<Map.Entry<String, Any?>> by lazy {
        listOf(
            "manufacturer".toEntry(Build.MANUFACTURER),
            "model".toEntry(Build.MODEL),
            "androidVersion".toEntry(Build.VERSION.RELEASE),
            "androidSdk".toEntry(Build.VERSION.SDK_INT)
        )
    }

}
