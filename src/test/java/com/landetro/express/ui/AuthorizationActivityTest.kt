package com.landetro.express.ui

import com.landetro.express.LandetroExpressApp
import com.landetro.express.R
import com.landetro.express.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class AuthorizationActivityTest : ScreensTest() {

    @Test
    fun theLoginFormLogsInSyncsAndOpensTheOrders() {
        assertEquals(MainActivity::class.java.name, logIn().component?.className)
    }

    @Test
    fun aWrongPasswordIsRefusedByTheServerAndTheFormStays() {
        val failed = runCatching { logIn(password = "wrong", timeoutMillis = 5_000) }
        assertTrue(failed.isFailure)
        val expected = RuntimeEnvironment.getApplication().getString(R.string.user_not_found)
        assertTrue(ShadowToast.getTextOfLatestToast().contains(expected))
    }
}
