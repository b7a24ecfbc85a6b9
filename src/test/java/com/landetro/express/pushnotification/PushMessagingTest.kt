/*
 * Drives PushService the way the messaging library would and checks the results against the
 * running server. A data message naming an order has to lead to a sync and one posted notification
 * whose content intent opens EventActivity for that order. The service can be destroyed mid-sync
 * without losing that notification, and it must still let go of its sync subscription. A new token
 * is registered and then unregistered by running PushServiceWork's worker directly. Each test
 * starts from BackgroundFixture's logged-in, synced agent, and the server is started once for the
 * whole class.
 */
package com.landetro.express.pushnotification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.work.ListenableWorker
import com.google.firebase.messaging.RemoteMessage
import com.landetro.express.BackgroundFixture
import com.landetro.express.LandetroExpressApp
import com.landetro.express.ui.event.EventActivity
import com.landetro.express.waitFor
import io.reactivex.disposables.Disposable
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Push messages and the push token, with the demo agent logged in and synced.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class PushMessagingTest {

    private val app = RuntimeEnvironment.getApplication() as LandetroExpressApp

    /**
     * Runs before every test, so the service finds stored credentials and a synced database; it
     * depends on startServer having already run for the class.
     */
    @Before
    fun logIn() = BackgroundFixture.logInAndSync(app)

    @Test
    fun aMessageNamingAnOrderSyncsAndPostsANotificationThatOpensTheOrder() {
        // create() runs only onCreate: the service is never started or bound, so the test calls
        // its callbacks directly.
        val service = Robolectric.buildService(PushService::class.java).create().get()
        // RemoteMessage is built from a raw Bundle, whose string entries become the message's
        // data; eventId carries the order's UUID as text.
        val message = RemoteMessage(Bundle().apply {
            putString("eventId", ORDER_ID.toString())
            putString("eventNumber", "0001")
            putString("clientName", "Client")
        })

        // Delivered off the test thread through onIo, since the messaging library calls
        // onMessageReceived on a background thread.
        BackgroundFixture.onIo { service.onMessageReceived(message) }

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Polls for up to 30 seconds, because the notification is posted only after the background
        // sync ends. Robolectric runs main-looper tasks only when they are idled by hand, and the
        // 50 ms sleep lets the background work advance between rounds.
        val deadline = System.currentTimeMillis() + 30_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // single() fails on zero or several notifications; the last intent saved for the content
        // PendingIntent is the one it would launch.
        val opened = shadowOf(notifications.allNotifications.single().contentIntent).savedIntents.last()
        assertEquals(EventActivity::class.java.name, opened.component?.className)
        // The order id travels as a Serializable UUID under eventIdKey, so it compares equal to
        // ORDER_ID itself.
        assertEquals(ORDER_ID, opened.getSerializableExtra("eventIdKey"))
    }

    @Test
    fun theServiceStoppedAfterAMessageStillPostsItsNotificationAndThenLeavesTheSyncEvents() {
        // The controller is kept this time, so the service can be destroyed right after the
        // message.
        val controller = Robolectric.buildService(PushService::class.java).create()
        val service = controller.get()
        BackgroundFixture.onIo { service.onMessageReceived(RemoteMessage(Bundle().apply { putString("eventId", ORDER_ID.toString()) })) }
        // As on a device: the service stops itself once the message is handled, before its sync ends.
        controller.destroy()

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor { notifications.allNotifications.singleOrNull() }
        // syncDisposable is private and is read by reflection; the wait ends only once that
        // subscription reports itself disposed after the service's destruction.
        val subscription = PushService::class.java.getDeclaredField("syncDisposable").apply { isAccessible = true }
        waitFor { (subscription.get(service) as Disposable?)?.takeIf { it.isDisposed } }
    }

    @Test
    fun aNewTokenIsRegisteredAndLogoutRemovesIt() {
        val service = Robolectric.buildService(PushService::class.java).create().get()
        service.onNewToken("token-1")
        // Only the request's workSpec input is used: it is the data WorkManager would hand the
        // worker, reused to build one by hand.
        val register = PushServiceWork.registerPushToken("token-1")

        val registered = BackgroundFixture.onIo {
            // doWork runs synchronously here, so its Result is known without any WorkManager
            // scheduling.
            BackgroundFixture.worker(app, PushServiceWork::class.java, register.workSpec.input).doWork()
        }

        assertEquals(ListenableWorker.Result.success(), registered)
        // Entries under PushTokens are matched by their Token field only; their keys are not
        // checked.
        val tokens = BackgroundFixture.serverState().getAsJsonObject("PushTokens")
        assertTrue(tokens.entrySet().any { it.value.asJsonObject["Token"].asString == "token-1" })

        val unregister = PushServiceWork.unregisterPushToken(UUID.fromString(AGENT_ID), "agent123", "landetro")
        val removed = BackgroundFixture.onIo {
            BackgroundFixture.worker(app, PushServiceWork::class.java, unregister.workSpec.input).doWork()
        }

        assertEquals(ListenableWorker.Result.success(), removed)
        // No entry at all may remain, so the one registered above was the only token the server
        // held.
        assertFalse(BackgroundFixture.serverState().getAsJsonObject("PushTokens").entrySet().any())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = BackgroundFixture.start()


        val ORDER_ID: UUID = UUID.fromString("46ea2ff4-ed4e-5f2a-bc05-c096a893374d")
        const val AGENT_ID = "0670c666-9bba-5ff9-bc84-1f6caeea0dca"
    }
}
