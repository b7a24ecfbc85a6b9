/*
 * Drives AuthorizationActivity, both through ScreensTest's logIn helper and by hand after a
 * logout. A correct login must end on MainActivity, and a wrong password must fail with the
 * user-not-found toast. A login typed into a form opened for logout must survive that form being
 * recreated.
 */
package com.landetro.express.ui

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.landetro.express.LandetroExpressApp
import com.landetro.express.R
import com.landetro.express.repository.UserCredentialRepositoryImpl
import com.landetro.express.ui.authorization.AuthorizationActivity
import com.landetro.express.ui.authorization.AuthorizationViewModel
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class AuthorizationActivityTest : ScreensTest() {

    @Test
    fun theLoginFormLogsInSyncsAndOpensTheOrders() {
        // logIn returns the intent the form started; its component names the screen that was
        // opened.
        assertEquals(MainActivity::class.java.name, logIn().component?.className)
    }

    @Test
    fun aWrongPasswordIsRefusedByTheServerAndTheFormStays() {
        // A short timeout, since no MainActivity start is expected here; logIn throwing is the
        // pass condition.
        val failed = runCatching { logIn(password = "wrong", timeoutMillis = 5_000) }
        assertTrue(failed.isFailure)
        val expected = RuntimeEnvironment.getApplication().getString(R.string.user_not_found)
        // contains allows extra text around the expected string in the toast.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(expected))
    }

    @Test
    fun turningTheLoginFormAfterLogoutKeepsTheNewLogin() {
        logIn()
        val app = RuntimeEnvironment.getApplication()
        // Logged in means the stored credential read back from the repository is not empty.
        fun loggedIn() = !UserCredentialRepositoryImpl(app).getUserCredential().isEmpty
        // The form is opened from the logout intent, which starts wiping the stored login.
        val form = Robolectric.buildActivity(AuthorizationActivity::class.java, AuthorizationActivity.logoutNewInstance(app)).setup()
        // The wipe ends by filling the form with the emptied credentials.
        waitFor { ViewModelProvider(form.get())[AuthorizationViewModel::class.java].userName.value?.takeIf { it.isEmpty() } }
        form.get().findViewById<EditText>(R.id.solution_edit_text).setText("landetro")
        form.get().findViewById<EditText>(R.id.login_edit_text).setText("agent")
        form.get().findViewById<EditText>(R.id.password_edit_text).setText("agent123")
        form.get().findViewById<View>(R.id.sign_in_button).performClick()
        // The form starting MainActivity shows that the typed login succeeded.
        assertEquals(MainActivity::class.java.name, waitFor { shadowOf(form.get()).nextStartedActivity }.component?.className)

        // Recreating rebuilds the activity from the same logout intent.
        form.recreate()
        // The logout's wipe does not run again over the new login.
        val repeated = runCatching { waitFor(3_000) { true.takeUnless { loggedIn() } } }
        // waitFor failing after 3 seconds means the credentials were never seen empty.
        assertTrue(repeated.isFailure)
    }
}
