/*
 * Logs one Timber warning through TimberProductionTree into an ELK logger and checks that it is
 * sent once. The tree writes to the log database in the background, so the test pushes repeatedly
 * until RecordingTransport holds a bulk. It then checks the bulk's index prefix and fields.
 * Finally it checks that a second push sends nothing and leaves no EnrichEntity rows.
 */
package com.landetro.express.logger

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import com.landetro.express.di.modules.DatabaseModule
import com.landetro.express.di.modules.RepositoryModule
import com.landetro.express.di.modules.UseCaseModule
import com.landetro.express.logger.enrich.DefaultEnrichers
import com.landetro.express.logger.enrich.DeviceInformationEnricher
import com.landetro.express.remote.abstractions.ElkTransport
import com.landetro.express.remote.model.ELKData
import com.landetro.express.remote.model.ELKDataModel
import com.landetro.express.remote.model.ELKIndexModel
import com.landetro.express.usecases.executor.IOExecutionScheduler
import com.landetro.express.utils.ApplicationEnrich
import com.landetro.express.utils.TimberProductionTree
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class LoggerTest {

    /**
     * Keeps every bulk passed to sendData; a list's add returns true, so each send reports
     * success. send answers success without recording anything.
     */
    private class RecordingTransport : ElkTransport {
        val sent = mutableListOf<ELKData>()
        override fun sendData(elkData: ELKData): Boolean = sent.add(elkData)
        override fun send(index: ELKIndexModel, model: ELKDataModel): Result<Any?> = Result.success(true)
    }

    @Test
    fun aTimberLineIsStoredInTheLogDatabaseAndSentOnceAsBulk() {
        val transport = RecordingTransport()
        val app = RuntimeEnvironment.getApplication()
        // Index prefix, transport and three enrichers; the prefix must show up in the sent bulk.
        val context = ELKLoggerInitializer(
            app,
            "grotemexpress-mobileapp-services-",
            transport,
            arrayListOf(DeviceInformationEnricher(), DefaultEnrichers(), ApplicationEnrich())
        )
        // The production tree as LoggerModule builds it, with the logging level from the settings.
        val settingsDao = DatabaseModule().let { it.getSettingsGetDao(it.landetroExpressDatabase(app)) }
        val loggingLevel = UseCaseModule().getLoggingLevelUseCaseChannel(
            IOExecutionScheduler(), RepositoryModule().getSettingsRepository(settingsDao)
        )
        val tree = TimberProductionTree(context.logger, loggingLevel)
        Timber.uprootAll() // trees another test's app start planted
        Timber.plant(tree)
        // The tree is uprooted in finally so it does not stay planted for other tests.
        try {
            Timber.tag("OrdersFragment").w(IllegalStateException("no route"), "route closed")
        } finally {
            Timber.uproot(tree)
        }

        // The logger writes in the background: send until the stored line shows up.
        for (attempt in 1..50) {
            runBlocking { assertTrue(context.logSender.pushLogsAsync().await()) }
            if (transport.sent.isNotEmpty()) break
            Thread.sleep(100)
        }

        // Exactly one bulk, even after several pushes.
        assertEquals(1, transport.sent.size)
        val entity = transport.sent.single().listELKEntity.single()
        val bulk = entity.toString()
        assertTrue(bulk, bulk.contains("grotemexpress-mobileapp-services-"))
        val properties = entity.elkIndexData.properties
        // Checked with startsWith, so text after "route closed" does not fail it.
        assertTrue(properties["message"].toString().startsWith("route closed"))
        assertEquals("OrdersFragment", properties["scope"])
        // Timber's w level is stored as "warning".
        assertEquals("warning", properties["logLevel"])
        // The exception's message is kept apart from the log message.
        assertEquals("no route", properties["exceptionMessage"])
        assertEquals("1.15.4.5", properties["version"])

        // Sent lines are deleted, their enrich rows with them: the next push finds nothing to send.
        runBlocking { assertTrue(context.logSender.pushLogsAsync().await()) }
        // Still one bulk after the extra push.
        assertEquals(1, transport.sent.size)
        // The log database file is opened read-only for the row count.
        SQLiteDatabase.openDatabase(app.getDatabasePath("LogDatabase").path, null, SQLiteDatabase.OPEN_READONLY)
            .use { assertEquals(0L, DatabaseUtils.queryNumEntries(it, "EnrichEntity")) }
    }
}
