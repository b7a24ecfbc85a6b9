package com.landetro.express

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.landetro.express.stubserver.StubServer
import com.landetro.express.ui.authorization.AuthorizationActivity
import com.landetro.express.ui.main.MainActivity
import java.io.File
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** The app as its users start it: the manifest's application and launcher, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class LandetroExpressAppTest {

    private val app: LandetroExpressAppBase get() = RuntimeEnvironment.getApplication() as LandetroExpressAppBase

    /** WorkManager as the manifest's startup provider sets it up on a device (Robolectric starts no provider). */
    @Before
    fun setUpWorkManager() {
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
    }

    private fun launcher(intent: Intent? = null): Activity {
        val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, launch).setup().get()
    }

    /** Runs the main looper until [done] holds, while the app's background threads work. */
    private fun waitFor(seconds: Int = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun logIn(activity: Activity) {
        activity.findViewById<EditText>(R.id.solution_edit_text).setText("landetro")
        activity.findViewById<EditText>(R.id.login_edit_text).setText("agent")
        activity.findViewById<EditText>(R.id.password_edit_text).setText("agent123")
        activity.findViewById<android.view.View>(R.id.sign_in_button).performClick()
    }

    private fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun theLauncherShowsTheLoginForm() {
        val activity = launcher()
        assertTrue(activity is AuthorizationActivity)
        for (id in listOf(R.id.solution_edit_text, R.id.login_edit_text, R.id.password_edit_text, R.id.sign_in_button)) {
            assertTrue(activity.findViewById<android.view.View>(id).isShown)
        }
        // README "Run": what the first screen shows
        println("${activity.javaClass.simpleName}: " + shownTexts(activity.window.decorView).joinToString(" | "))
    }

    private fun shownTexts(view: android.view.View): List<String> = when {
        !view.isShown -> emptyList()
        view is android.widget.TextView -> listOf((view.text?.takeIf { it.isNotEmpty() } ?: view.hint ?: "").toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotBlank() }

    @Test
    fun loggingInOpensTheMainScreenWithTheServersOrders_andARestartGoesStraightThere() {
        val activity = launcher()
        logIn(activity)
        var next: Intent? = null
        waitFor { next = nextStarted(activity); next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals(3, countOrders())
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val orders = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.orders_recycler_view)
        waitFor { orders.adapter?.itemCount == 3 }

        val restarted = launcher()
        var again: Intent? = null
        waitFor { again = nextStarted(restarted); again != null }
        assertEquals(MainActivity::class.java.name, again!!.component!!.className)
    }

    @Test
    fun loggingOutReturnsToTheLoginFormWithTheDataCleared() {
        val activity = launcher()
        logIn(activity)
        waitFor { nextStarted(activity) != null }
        assertTrue(countOrders() > 0)

        val loggedOut = launcher(AuthorizationActivity.logoutNewInstance(app))
        waitFor { countOrders() == 0 }
        assertTrue(loggedOut is AuthorizationActivity)
        assertEquals(null, nextStarted(loggedOut))
    }

    private fun countOrders(): Int =
        app.graph.db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM document_event").use {
            it.moveToFirst(); it.getInt(0)
        }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/server-data"), Files.createTempDirectory("server-state").toFile())
            System.setProperty("landetro.server", "http://127.0.0.1:${server.start(0)}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("landetro.server")
        }
    }
}
