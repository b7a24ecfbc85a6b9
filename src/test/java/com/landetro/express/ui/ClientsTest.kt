package com.landetro.express.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.landetro.express.LandetroExpressApp
import com.landetro.express.R
import com.landetro.express.ui.client.ClientsFragment
import com.landetro.express.ui.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class ClientsTest : ScreensTest() {

    @Test
    fun theDrawersClientsListsTheSyncedClients() {
        val list = openClients(start(MainActivity::class.java, logIn()))
        assertEquals(3, waitFor { list.adapter?.itemCount?.takeIf { it == 3 } })
    }

    @Test
    fun aSearchTypedBeforeTheClientsArriveLeavesTheSearchWorking() {
        val main = start(MainActivity::class.java, logIn())
        // The clients are read on RxJava's background threads; those wait until the search has run.
        val held = CountDownLatch(1)
        // Each scheduled task is wrapped: off the main looper it blocks on the latch before
        // running, so the client read cannot finish before the search; main-thread work runs at
        // once.
        RxJavaPlugins.setScheduleHandler { work -> Runnable { if (Looper.myLooper() != Looper.getMainLooper()) held.await(); work.run() } }
        val list = try {
            openClients(main).also { search(main, "Ромашка"); Thread.sleep(1_000) }
        } finally {
            // Released and unhooked in finally, so a failure cannot leave background threads
            // blocked or later tests wrapped.
            held.countDown()
            RxJavaPlugins.setScheduleHandler(null)
        }
        // Waiting for the full list first makes the next search narrow three clients down to one.
        waitFor { list.adapter?.itemCount?.takeIf { it == 3 } }

        search(main, "Сидоров")
        assertEquals(1, waitFor { list.adapter?.itemCount?.takeIf { it == 1 } })
    }

    @Test
    fun theListIsDrawnWhileANarrowingSearchIsStillBeingApplied() {
        val main = start(MainActivity::class.java, logIn())
        val list = openClients(main)
        waitFor { list.takeIf { it.childCount == 3 } }

        // The search has run, its narrowed list not yet shown (the main thread has not taken it) when the screen draws.
        search(main, "Ромашка")
        Thread.sleep(1_500)
        // Draws into a bitmap the list's size; the test then checks that the pending narrowed
        // result still arrives.
        list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))
        assertEquals(1, waitFor { list.adapter?.itemCount?.takeIf { it == 1 } })
    }

    private fun openClients(main: MainActivity): RecyclerView {
        main.onNavigationItemSelected(main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_clients))
        return waitFor { main.supportFragmentManager.fragments.filterIsInstance<ClientsFragment>().firstOrNull()?.view as RecyclerView? }
    }

    /** Taps the clients page's search (the orders page's menu, with its scan item, gone) and types [text]. */
    private fun search(main: MainActivity, text: String) {
        val menu = main.findViewById<Toolbar>(R.id.toolbar).menu
        // Waiting until the scan item is gone ensures the found search item belongs to the clients
        // page, not the orders page.
        val item = waitFor { menu.takeIf { it.findItem(R.id.menu_barcode_reader) == null }?.findItem(R.id.action_search) }
        item.expandActionView()
        (item.actionView as SearchView).setQuery(text, false)
    }
}
