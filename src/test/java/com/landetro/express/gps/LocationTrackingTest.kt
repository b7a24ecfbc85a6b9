/*
 * Feeds location fixes to GPSService and LocationWork on a Robolectric device without Play
 * services and checks where they end up. Each test starts logged in with the fixture's server
 * running. A fix passed to handleIntent should appear in the server's Coordinates, or in the
 * location table when the server is stopped. Without Play services, neither the work nor
 * GPSCoroutineService keeps tracking going.
 */
package com.landetro.express.gps

import android.location.Location
import android.content.Intent
import com.google.android.gms.location.LocationResult
import com.landetro.express.BackgroundFixture
import com.landetro.express.LandetroExpressApp
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Location tracking with the demo agent logged in and synced: a batch of fixes from the fused
 * location provider goes to the server, or into the location table while the server is down.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class LocationTrackingTest {

    private val app = RuntimeEnvironment.getApplication() as LandetroExpressApp

    /**
     * Runs before every test, so each one starts with the agent logged in and the data synced.
     */
    @Before
    fun logIn() = BackgroundFixture.logInAndSync(app)

    /** What the fused location provider sends to GPSService's pending intent. */
    private fun fixes(latitude: Double) = Intent(app, GPSService::class.java).putExtra(
        "com.google.android.gms.location.EXTRA_LOCATION_RESULT",
        LocationResult.create(listOf(Location("fused").apply {
            this.latitude = latitude
            longitude = 37.6
            // Stamped with the current time, as a fresh fix would be.
            time = System.currentTimeMillis()
        }))
    )

    @Test
    fun aFixReachesTheServer() {
        val service = Robolectric.buildService(GPSService::class.java).create().get()

        // handleIntent is a suspend call; runBlocking on the fixture's IO thread waits for it to
        // finish before the server is read.
        BackgroundFixture.onIo { runBlocking { service.handleIntent(fixes(55.75)) } }

        val sent = BackgroundFixture.serverState().getAsJsonArray("Coordinates").map { it.asJsonObject }
        // The fix is matched by its latitude and by the agent's id as UserId.
        assertTrue(sent.any { it["Latitude"].asDouble == 55.75 && it["UserId"].asString == AGENT_ID })
    }

    @Test
    fun aFixIsKeptInTheLocationTableWhileTheServerIsDown() {
        val service = Robolectric.buildService(GPSService::class.java).create().get()
        BackgroundFixture.stopServer()
        try {
            BackgroundFixture.onIo { runBlocking { service.handleIntent(fixes(55.76)) } }
        } finally {
            // Restarted in finally so the server is up for later tests even when handleIntent
            // throws.
            BackgroundFixture.restartServer()
        }

        val kept = BackgroundFixture.onIo { app.graph.db.locationDao().getLocations(10) }
        // Exactly one row is expected, holding the fix that failed to send.
        assertEquals(listOf(55.76), kept.map { it.latitude })
    }

    @Test
    fun withoutPlayServicesLocationWorkDoesNotStartTheService() {
        // Robolectric's device has no Google Play services: tracking is cancelled, the work fails.
        val work = BackgroundFixture.worker(app, LocationWork::class.java, workDataOf("startTracking" to true))

        assertEquals(ListenableWorker.Result.failure(), BackgroundFixture.onIo { runBlocking { work.doWork() } })
        // No service start was queued.
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).nextStartedService)
    }

    @Test
    fun withoutPlayServicesTheLocationServiceStopsItself() {
        val intent = GPSCoroutineService.newIntent(app, 5)
        val service = Robolectric.buildService(GPSCoroutineService::class.java, intent).create().startCommand(0, 1).get()

        // The service, started with an intent, stops itself instead of tracking.
        assertTrue(org.robolectric.Shadows.shadowOf(service).isStoppedBySelf)
    }

    companion object {
        /**
         * The server starts once for the whole class, before the first login.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = BackgroundFixture.start()


        const val AGENT_ID = "0670c666-9bba-5ff9-bc84-1f6caeea0dca"
    }
}
