package com.landetro.express.ui

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.landetro.express.LandetroExpressApp
import com.landetro.express.R
import com.landetro.express.ui.client.ClientsFragment
import com.landetro.express.ui.main.MainActivity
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
        val main = start(MainActivity::class.java, logIn())
        val drawer = main.findViewById<NavigationView>(R.id.nav_view)
        main.onNavigationItemSelected(drawer.menu.findItem(R.id.nav_clients))

        val list = waitFor { main.supportFragmentManager.fragments.filterIsInstance<ClientsFragment>().firstOrNull()?.view as RecyclerView? }
        assertEquals(3, waitFor { list.adapter?.itemCount?.takeIf { it == 3 } })
    }
}
