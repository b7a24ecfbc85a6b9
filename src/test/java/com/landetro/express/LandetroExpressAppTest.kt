/*
 * Runs the app as a user meets it, from the manifest's launcher activity under Robolectric. The
 * first screen must show the login form. Logging in must open the main screen with three synced
 * orders, and a second launch must go straight there. Logging out must empty the order table.
 * countOrders reads the database directly, so the order checks go by stored rows rather than by
 * what a screen shows.
 */
package com.landetro.express

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.landetro.express.ui.ScreensTest
import com.landetro.express.ui.authorization.AuthorizationActivity
import com.landetro.express.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class LandetroExpressAppTest : ScreensTest() {

    private val app: LandetroExpressAppBase get() = RuntimeEnvironment.getApplication() as LandetroExpressAppBase

    /**
     * Uses the given intent, or else the package's launch intent. It then builds that intent's
     * component class and takes it through setup(), which runs create, start and resume. The !!
     * throws if the package has no launcher.
     */
    private fun launcher(intent: Intent? = null): Activity {
        val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, launch).setup().get()
    }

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

    /**
     * A hidden view returns nothing for its whole subtree, since isShown also covers its
     * ancestors. An empty text falls back to the hint, and blank strings are dropped at the end.
     */
    private fun shownTexts(view: android.view.View): List<String> = when {
        !view.isShown -> emptyList()
        view is android.widget.TextView -> listOf((view.text?.takeIf { it.isNotEmpty() } ?: view.hint ?: "").toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotBlank() }

    @Test
    fun loggingInOpensTheMainScreenWithTheServersOrders_andARestartGoesStraightThere() {
        val next = logIn()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(3, countOrders())
        val main = start(MainActivity::class.java, next)
        val orders = main.findViewById<RecyclerView>(R.id.orders_recycler_view)
        // The adapter fills later, so waitFor keeps running the main looper until the list holds
        // exactly three rows; takeIf gives null until then.
        waitFor { orders.adapter?.itemCount?.takeIf { it == 3 } }

        val restarted = launcher()
        // nextStartedActivity stays null until the relaunched screen forwards, after the earlier
        // login, so it is polled rather than read once.
        val again = waitFor { shadowOf(restarted).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, again.component!!.className)
    }

    @Test
    fun loggingOutReturnsToTheLoginFormWithTheDataCleared() {
        logIn()
        assertTrue(countOrders() > 0)

        val loggedOut = launcher(AuthorizationActivity.logoutNewInstance(app))
        // The count is polled until the data is cleared; afterwards the login form must start no
        // further activity.
        waitFor { countOrders().takeIf { it == 0 } }
        assertTrue(loggedOut is AuthorizationActivity)
        assertEquals(null, shadowOf(loggedOut).nextStartedActivity)
    }

    /**
     * Counts document_event rows, where the synced orders are stored; use closes the cursor.
     */
    private fun countOrders(): Int =
        app.graph.db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM document_event").use {
            it.moveToFirst(); it.getInt(0)
        }
}
