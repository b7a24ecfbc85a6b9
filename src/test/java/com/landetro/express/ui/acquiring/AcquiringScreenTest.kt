/*
 * Tests the acquiring screen on its own, without ScreensTest's server or sign-in. It builds
 * AcquiringActivity and checks that the apply button is disabled until a login and password are
 * entered. It applies them and shows that a status line then appears. It then builds a second
 * activity and checks that both fields are filled in again, so the values outlive the first
 * screen.
 */
package com.landetro.express.ui.acquiring

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.landetro.express.LandetroExpressApp
import com.landetro.express.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The acquiring screen as the app opens it: the login and password entered, applied, and filled in
 * again when the screen is reopened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class AcquiringScreenTest {

    @Test
    fun theAcquiringLoginIsAppliedAndShownAgain() {
        val screen = Robolectric.buildActivity(AcquiringActivity::class.java).setup().get()
        val apply = screen.findViewById<Button>(R.id.activity_acquiring_apply_button)
        // Empty fields keep apply disabled.
        assertFalse(apply.isEnabled)

        screen.findViewById<EditText>(R.id.activity_acquiring_login_edit_text).setText("merchant")
        screen.findViewById<EditText>(R.id.activity_acquiring_password_edit_text).setText("pin")
        assertTrue(apply.isEnabled)
        apply.performClick()
        // Lets the main-thread work posted by the click run before the status is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.activity_acquiring_acquiring_status_text_view).visibility)

        // A fresh activity has no view state carried over from the first one, so the filled fields
        // must come from what apply stored.
        val reopened = Robolectric.buildActivity(AcquiringActivity::class.java).setup().get()
        assertEquals("merchant", reopened.findViewById<EditText>(R.id.activity_acquiring_login_edit_text).text.toString())
        assertEquals("pin", reopened.findViewById<EditText>(R.id.activity_acquiring_password_edit_text).text.toString())
    }
}
