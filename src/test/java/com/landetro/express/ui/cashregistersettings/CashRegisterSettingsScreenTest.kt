/*
 * Drives the register settings activity the way a user would and checks that the choices survive a
 * reopening. It picks a model and a connection in the two spinners, then presses the Bluetooth
 * device row and answers the picker it starts with a device. It types an access password and
 * presses apply, which must show the saved toast. A second activity is then built and must show
 * every value again, so the values were stored and not only held by the first instance.
 */
package com.landetro.express.ui.cashregistersettings

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.landetro.express.LandetroExpressApp
import com.landetro.express.R
import com.landetro.express.ui.bluetooth.BluetoothActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The register settings screen as the app opens it: model and connection picked in its spinners,
 * a Bluetooth device returned by the device picker, saved with the apply button and shown again
 * when the screen is opened anew.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LandetroExpressApp::class)
class CashRegisterSettingsScreenTest {

    /**
     * Runs everything queued on the main looper, so posted work such as spinner selection
     * callbacks and click handling has finished before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aModelAndAPickedBluetoothDeviceAreSavedFromTheScreen() {
        // The permission is granted before the activity is built and set up, so it is already in
        // place when the screen's lifecycle runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = Robolectric.buildActivity(CashRegisterSettingsActivity::class.java).setup().get()

        // Spinner positions are used rather than labels; the assertions after the reopening show
        // that model position 1 is "Атол 15Ф" and connection position 0 is "Bluetooth".
        screen.findViewById<Spinner>(R.id.cr_model_spinner).setSelection(1)
        screen.findViewById<Spinner>(R.id.cr_connection_methods_spinner).setSelection(0)
        // The selections are idled through before the device row is pressed, so the screen has
        // reacted to the Bluetooth choice first.
        idle()
        screen.findViewById<android.view.View>(R.id.bluetooth_device_settings_position_root).performClick()
        idle()
        // Pressing the row must start the device picker for a result; the shadow records that
        // start without running the picker.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(BluetoothActivity::class.java.name, picker.intent.component?.className)
        // Robolectric's default adapter builds a device for any well-formed MAC address, and its
        // shadow lets the test give the device a name.
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName("ATOL 15F")
        // Delivers the picker's answer as if the picker had finished, with the device under the
        // "bluetoothDevice" extra.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("bluetoothDevice", device))
        screen.findViewById<EditText>(R.id.cr_access_password).setText("30")
        screen.findViewById<Button>(R.id.cr_settings_apply_button).performClick()
        idle()
        assertEquals(screen.getString(R.string.settings_have_been_saved), ShadowToast.getTextOfLatestToast())

        // A new activity instance has no state from the first one, so whatever it shows must come
        // from storage.
        val reopened = Robolectric.buildActivity(CashRegisterSettingsActivity::class.java).setup().get()
        assertEquals("Атол 15Ф", reopened.findViewById<Spinner>(R.id.cr_model_spinner).selectedItem)
        assertEquals("Bluetooth", reopened.findViewById<Spinner>(R.id.cr_connection_methods_spinner).selectedItem)
        assertEquals("ATOL 15F", reopened.findViewById<TextView>(R.id.bluetooth_position_settings_device_name).text.toString())
        assertEquals("00:11:22:33:44:55", reopened.findViewById<TextView>(R.id.bluetooth_position_settings_device_mac_address).text.toString())
        assertEquals("30", reopened.findViewById<EditText>(R.id.cr_access_password).text.toString())
    }
}
