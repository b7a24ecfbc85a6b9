/*
 * Runs LocationWork and GPSCoroutineService against Play services pieces installed into
 * Robolectric and checks that a delivered fix reaches the server. installPlayServices adds the two
 * packages with a trusted signature. It answers binds to the location service with a Binder whose
 * interface is a Proxy, and that Proxy records each zzbf argument in requests. The test then runs
 * the work and starts the service it launched. It takes the callback out of the recorded request
 * and calls it with a fix, which must then show up in the server's Coordinates.
 */
package com.landetro.express.gps

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.location.Location
import android.os.Binder
import android.os.Bundle
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.IGmsCallbacks
import com.google.android.gms.common.internal.IGmsServiceBroker
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.location.zzao
import com.google.android.gms.internal.location.zzbf
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.zzu
import com.landetro.express.BackgroundFixture
import com.landetro.express.waitFor
import com.landetro.express.LandetroExpressApp
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Tracking on a device with Google Play services: the demo agent's synced route is open and the
 * server turns tracking on, so LocationWork starts the location service, whose fixes reach the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class LocationWorkTest {

    private val app = RuntimeEnvironment.getApplication() as LandetroExpressApp

    /** The location requests Play services' location service has taken (its callbacks inside). */
    private val requests = CopyOnWriteArrayList<zzbf>()

    @Test
    fun withARouteOpenLocationWorkStartsTheServiceAndItsFixesReachTheServer() {
        // Login and sync come first, then the packages and permissions, before the work runs.
        BackgroundFixture.logInAndSync(app)
        installPlayServices()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // What LocationWork.startLocationTrackingWork enqueues.
        val work = BackgroundFixture.worker(app, LocationWork::class.java, workDataOf("startTracking" to true))
        // The work must succeed here, unlike on a device without Play services.
        assertEquals(ListenableWorker.Result.success(), BackgroundFixture.onIo { runBlocking { work.doWork() } })

        // Binding to Play services counts among the started services too.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .firstOrNull { it.component?.className == GPSCoroutineService::class.java.name }
        assertNotNull(started)
        // Starting the service makes it send its location request through the bound Binder, where
        // the Proxy records it.
        Robolectric.buildService(GPSCoroutineService::class.java, started).create().startCommand(0, 1)
        // The request's one field of type zzu is read by reflection and used as the callback.
        val callback = waitFor { requests.firstOrNull() }.let { request ->
            zzbf::class.java.declaredFields.single { it.type == zzu::class.java }
                .apply { isAccessible = true }.get(request) as zzu
        }
        // Calls the callback directly with one fix, as Play services would deliver it.
        callback.onLocationResult(LocationResult.create(listOf(Location("fused").apply {
            latitude = 55.77
            longitude = 37.61
            time = System.currentTimeMillis()
        })))

        // Polls the server until the coordinate with this latitude and the agent's id arrives.
        waitFor {
            BackgroundFixture.serverState().getAsJsonArray("Coordinates").map { it.asJsonObject }
                .firstOrNull { it["Latitude"].asDouble == 55.77 && it["UserId"].asString == AGENT_ID }
        }
    }

    /**
     * What a device with Play services holds: the Play services and Play Store packages, signed with
     * the certificate the client library trusts, and Play services' location service to bind to,
     * which keeps each location request it takes.
     */
    private fun installPlayServices() {
        // The static field zzx of zzh is read by reflection; the zzb bytes of its first element
        // become the signature both packages carry.
        val certificates = Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx")
            .apply { isAccessible = true }.get(null) as Array<*>
        val google = certificates[0] as com.google.android.gms.common.internal.zzi
        val signature = Signature(ObjectWrapper.unwrap(google.zzb()) as ByteArray)
        for (name in listOf("com.google.android.gms", "com.android.vending")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                // The library's own version code, so the availability check sees Play services as
                // recent enough.
                versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                signatures = arrayOf(signature)
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
            })
        }
        val locationService = Binder()
        // asBinder hands back the Binder; a call with a single zzbf argument is added to requests;
        // every other call returns null.
        val locationManager = Proxy.newProxyInstance(zzao::class.java.classLoader, arrayOf(zzao::class.java)) { _, method, args ->
            when {
                method.name == "asBinder" -> locationService
                args?.singleOrNull() is zzbf -> requests.add(args[0] as zzbf).let { null }
                else -> null
            }
        } as zzao
        // With the interface attached, a local lookup of this descriptor on the Binder returns the
        // Proxy itself.
        locationService.attachInterface(locationManager, "com.google.android.gms.location.internal.IGoogleLocationManagerService")
        // The broker answers getService at once with the location Binder.
        val broker = object : IGmsServiceBroker.Stub() {
            override fun getService(callbacks: IGmsCallbacks, request: GetServiceRequest) =
                callbacks.onPostInitComplete(0, locationService, Bundle())
        }
        // Binding to Play services' location service component now connects to this broker.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName("com.google.android.gms", "com.google.android.location.internal.GoogleLocationManagerService"), broker
        )
    }

    companion object {
        /**
         * The server starts once, before the test.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = BackgroundFixture.start()

        const val AGENT_ID = "0670c666-9bba-5ff9-bc84-1f6caeea0dca"
    }
}
