/*
 * Settings screen where the user picks a cash register model, a connection method and an OFD
 * channel. The user also enters a TCP address and port or picks a Bluetooth device, plus two
 * passwords, and saves them. Every value is read from and written through
 * CashRegisterSettingsViewModel. onCreate fills the spinners, restores the saved values, and only
 * then wires the listeners. Spinner choices go to the view model at once and switch between the
 * Bluetooth and TCP panels. The text fields and the picked device reach it only when Apply is
 * pressed. Picking a device goes through a location permission check and BluetoothActivity, whose
 * result returns in onActivityResult.
 */
package com.landetro.express.ui.cashregistersettings

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.github.aakira.expandablelayout.ExpandableLayoutListener
import com.github.aakira.expandablelayout.ExpandableLinearLayout
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.core.entities.cashregister.BluetoothDevice
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.cashregister.ConnectionType
import com.landetro.express.core.entities.cashregister.OfdChannel
import com.landetro.express.ui.bluetooth.BluetoothActivity
import com.landetro.express.ui.custom.BaseToolbarActivity
import com.landetro.express.utils.createRotateAnimator
import com.landetro.express.utils.ui.extension.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener

class CashRegisterSettingsActivity : BaseToolbarActivity() {

    /**
     * Arrow rotation animators for the expandable section. They are built once with the two angles
     * swapped, and onAnimationStart picks one by the layout's isExpanded state.
     */
    private lateinit var expandedAnimator: ObjectAnimator
    private lateinit var collapsedAnimator: ObjectAnimator

    private lateinit var modelAdapter: ArrayAdapter<String>
    private lateinit var connectionAdapter: ArrayAdapter<String>
    private lateinit var ofdChannelAdapter: ArrayAdapter<String>

    /**
     * Device chosen on this screen. It is seeded from saved settings in initBluetoothState and
     * replaced by onActivityResult. The view model receives it only when Apply is pressed with
     * Bluetooth selected.
     */
    private var bluetoothDevice: BluetoothDevice = BluetoothDevice.emptyInstance()

    private lateinit var settingsViewModel: CashRegisterSettingsViewModel

    private lateinit var dexterBuilder: DexterBuilder

    /**
     * Fixed when the activity object is constructed. It is false when there is no default
     * Bluetooth adapter, which drops Bluetooth from the connection spinner and skips loading and
     * picking a device.
     */
    private val isSupportedBluetooth = BluetoothAdapter.getDefaultAdapter() != null

    /**
     * Order matters: inject runs before the view model is created from factory, and the adapters
     * must exist before initBaseState can select the saved values. initDexter runs before any
     * click can reach dexterBuilder.check().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_register_settings)
        setSupportActionBar(findViewById(R.id.cr_settings_toolbar))
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)
        settingsViewModel = ViewModelProvider(this, factory).get(CashRegisterSettingsViewModel::class.java)
        initializeSpinners()
        initBaseState()
        initializeVarsAndOnClicks()
        initDexter()
    }

    /**
     * Fills the three spinners from string array resources. The item strings are later compared
     * with enum names in initBaseState and the set* methods, so a resource text that matches no
     * enum name maps to NONE.
     */
    private fun initializeSpinners() {

        val commMethods = resources.getStringArray(R.array.cash_register_communication_methods)
        // Without a Bluetooth adapter only the second connection method is offered
        val commMethodsList = if (isSupportedBluetooth) commMethods.toList() else listOf(commMethods[1])

        val crModelList = resources.getStringArray(R.array.cash_register_devices).toList()

        modelAdapter = ArrayAdapter(this, R.layout.spinner_item_main, crModelList)
        modelAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_main)
        findViewById<AppCompatSpinner>(R.id.cr_model_spinner).adapter = modelAdapter

        connectionAdapter = ArrayAdapter(this, R.layout.spinner_item_main, commMethodsList)
        connectionAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_main)
        findViewById<AppCompatSpinner>(R.id.cr_connection_methods_spinner).adapter = connectionAdapter

        val crOfdChannelList = resources.getStringArray(R.array.cash_register_ofd_channel).toList()
        ofdChannelAdapter = ArrayAdapter(this, R.layout.spinner_item_main, crOfdChannelList)
        ofdChannelAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_main)
        findViewById<AppCompatSpinner>(R.id.ofd_channel_spinner).adapter = ofdChannelAdapter
    }

    private fun initBaseState() {
        // getPosition returns -1 when the saved name is not among the adapter items. The spinner
        // then keeps its default first item.
        val deviceTypePosition = modelAdapter.getPosition(settingsViewModel.deviceType.deviceName)
        if (deviceTypePosition != -1) {
            findViewById<AppCompatSpinner>(R.id.cr_model_spinner).setSelection(deviceTypePosition)
        }

        val connectionTypePosition = connectionAdapter.getPosition(settingsViewModel.connectionType.connectionName)
        if (connectionTypePosition != -1) {
            findViewById<AppCompatSpinner>(R.id.cr_connection_methods_spinner).setSelection(connectionTypePosition)
        }

        val ofdChannelPosition = ofdChannelAdapter.getPosition(settingsViewModel.ofdChannel.channelName)
        if (ofdChannelPosition != -1) {
            findViewById<AppCompatSpinner>(R.id.ofd_channel_spinner).setSelection(ofdChannelPosition)
        }

        findViewById<EditText>(R.id.cr_access_password).setText(settingsViewModel.accessPassword)
        findViewById<EditText>(R.id.cr_user_password).setText(settingsViewModel.userPassword)

        initBluetoothState()
        initTcpState()
    }

    /**
     * Shows the saved device, or the not-set text in both fields when the saved device is empty.
     * Without Bluetooth support, both the fields and bluetoothDevice are left untouched.
     */
    private fun initBluetoothState() {
        if (isSupportedBluetooth) {
            bluetoothDevice = settingsViewModel.bluetoothDevice

            if ( bluetoothDevice.isEmpty() ) {
                val notSet = getString(R.string.not_set)
                findViewById<TextView>(R.id.bluetooth_position_settings_device_name).text = notSet
                findViewById<TextView>(R.id.bluetooth_position_settings_device_mac_address).text = notSet
            } else {
                findViewById<TextView>(R.id.bluetooth_position_settings_device_name).text = bluetoothDevice.name
                findViewById<TextView>(R.id.bluetooth_position_settings_device_mac_address).text = bluetoothDevice.macAddress
            }
        }
    }

    /**
     * Empty saved values leave the edit texts as the layout defines them rather than writing empty
     * text.
     */
    private fun initTcpState() {
        val ipAddress = settingsViewModel.deviceIpAddress
        val port = settingsViewModel.port
        if ( ipAddress.isNotEmpty() ) {
            findViewById<EditText>(R.id.ip_address_edit_text).setText(ipAddress)
        }
        if ( port.isNotEmpty() ) {
            findViewById<EditText>(R.id.port_edit_text).setText(port)
        }
    }

    /**
     * Wires the expandable section, the spinners, the Bluetooth panel and the Apply button.
     */
    private fun initializeVarsAndOnClicks() {
        expandedAnimator = findViewById<ImageView>(R.id.cr_device_arrow_down_image_view).createRotateAnimator(180f, 0f)
        collapsedAnimator = findViewById<ImageView>(R.id.cr_device_arrow_down_image_view).createRotateAnimator(0f, 180f)
        // Sets the arrow's starting angle from the section's starting state: 180 when expanded, 0
        // when collapsed.
        if (findViewById<ExpandableLinearLayout>(R.id.cr_settings_expandable_layout).isExpanded) {
            findViewById<ImageView>(R.id.cr_device_arrow_down_image_view).rotation = 180f
        } else {
            findViewById<ImageView>(R.id.cr_device_arrow_down_image_view).rotation = 0f
        }

        findViewById<ExpandableLinearLayout>(R.id.cr_settings_expandable_layout).setListener(object : ExpandableLayoutListener {
            override fun onAnimationStart() {
                // Runs when a toggle begins; the animator is chosen from isExpanded as the layout
                // reports it at that moment.
                if (findViewById<ExpandableLinearLayout>(R.id.cr_settings_expandable_layout).isExpanded) {
                    expandedAnimator.start()
                } else {
                    collapsedAnimator.start()
                }
            }
            override fun onAnimationEnd() {}
            override fun onPreOpen() {}
            override fun onPreClose() {}
            override fun onOpened() {}
            override fun onClosed() {}
        })

        // The Bluetooth panel starts hidden. setCommunicationType shows it, and hides the TCP
        // inputs, only once the connection spinner reports the Bluetooth entry.
        findViewById<ConstraintLayout>(R.id.bluetooth_device_settings_position_root).visibility = View.GONE

        onItemSelectedSpinnerActions()

        findViewById<RelativeLayout>(R.id.cr_device_button_relative_layout).setOnClickListener {
            findViewById<ExpandableLinearLayout>(R.id.cr_settings_expandable_layout).toggle()
        }

        // A tap starts the location permission check; only a grant leads on to BluetoothActivity.
        findViewById<ConstraintLayout>(R.id.bluetooth_device_settings_position_root).setOnClickListener {
            dexterBuilder.check()
        }

        findViewById<Button>(R.id.cr_settings_apply_button).setOnClickListener {

            val connectionType = settingsViewModel.connectionType
            // Only TCP and BLUETOOTH go on to save; any other type, such as NONE, returns with no
            // toast and no save.
            when (connectionType) {
                ConnectionType.TCP -> {
                    val address = findViewById<EditText>(R.id.ip_address_edit_text).text.toString()
                    val port = findViewById<EditText>(R.id.port_edit_text).text.toString()
                    // Checked here before assignment because the view model setters throw
                    // IllegalArgumentException on non-empty invalid input. An empty address or
                    // port also fails here, since neither check accepts an empty string.
                    if (CashRegisterSettingsViewModel.validateIpAddress(address)) {
                        settingsViewModel.deviceIpAddress = address
                    } else {
                        toast(R.string.incorrect_ip_address)
                        return@setOnClickListener
                    }
                    if (CashRegisterSettingsViewModel.validatePort(port)) {
                        settingsViewModel.port = port
                    } else {
                        toast(R.string.incorrect_port)
                        return@setOnClickListener
                    }
                    // Saving with TCP clears any stored Bluetooth device. The Bluetooth branch
                    // does not clear the address or port in turn.
                    settingsViewModel.bluetoothDevice = BluetoothDevice.emptyInstance()
                }
                ConnectionType.BLUETOOTH -> {
                    // Saves the device picked on this screen, which is still the empty instance if
                    // none was ever chosen or saved.
                    settingsViewModel.bluetoothDevice = bluetoothDevice
                }
                else -> return@setOnClickListener
            }
            // Passwords are stored as typed, with no checks, for both connection types.
            settingsViewModel.accessPassword = findViewById<EditText>(R.id.cr_access_password).text.toString()
            settingsViewModel.userPassword = findViewById<EditText>(R.id.cr_user_password).text.toString()

            settingsViewModel.writeDeviceSettings()
            toast(R.string.settings_have_been_saved)
        }
    }

    private fun onItemSelectedSpinnerActions() {
        findViewById<AppCompatSpinner>(R.id.cr_model_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Each spinner forwards the selected item's text to a set* method that maps it to
                // an enum. Android also reports a spinner's initial selection after layout, so the
                // restored connection type sets the panel visibility too.
                adapterView?.let { adapter -> adapter.getItemAtPosition(position)?.let { setDeviceType(it.toString()) } }
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        findViewById<AppCompatSpinner>(R.id.cr_connection_methods_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                adapterView?.let { adapter -> adapter.getItemAtPosition(position)?.let { setCommunicationType(it.toString()) } }
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        findViewById<AppCompatSpinner>(R.id.ofd_channel_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                adapterView?.let { adapter -> adapter.getItemAtPosition(position)?.let { setOfdChannel(it.toString()) } }
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only a successful result for REQUEST_CODE that carries data; the picked platform
        // device is expected under the bluetoothDevice extra.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val device: android.bluetooth.BluetoothDevice =
                    data.getParcelableExtra<android.bluetooth.BluetoothDevice>("bluetoothDevice")!!

            // Converts the platform device to the app's own BluetoothDevice from its name and
            // address. It is kept locally until Apply saves it.
            bluetoothDevice = BluetoothDevice(device.name, device.address)
            findViewById<TextView>(R.id.bluetooth_position_settings_device_name).text = device.name
            findViewById<TextView>(R.id.bluetooth_position_settings_device_mac_address).text = device.address
        }
    }

    /**
     * Maps the spinner text to a ConnectionType and shows the matching input panel. Text that
     * matches neither name yields NONE and leaves both panels as they were. The view model is
     * written only when the type changes.
     */
    private fun setCommunicationType(communicationType: String) {
        val newConnectionType =
                when (communicationType) {
                    ConnectionType.BLUETOOTH.connectionName -> {
                        findViewById<ConstraintLayout>(R.id.bluetooth_device_settings_position_root).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.tcp_ip_input_root_constraint_layout).visibility = View.GONE
                        ConnectionType.BLUETOOTH
                    }
                    ConnectionType.TCP.connectionName -> {
                        findViewById<ConstraintLayout>(R.id.bluetooth_device_settings_position_root).visibility = View.GONE
                        findViewById<ConstraintLayout>(R.id.tcp_ip_input_root_constraint_layout).visibility = View.VISIBLE
                        ConnectionType.TCP
                    }
                    else -> ConnectionType.NONE
                }
        if (newConnectionType != settingsViewModel.connectionType) {
            settingsViewModel.connectionType = newConnectionType
        }
    }

    /**
     * Compares the spinner text with each enum's deviceName; unknown text yields NONE. The view
     * model is written only on a change.
     */
    private fun setDeviceType(deviceType: String) {
        val newCashRegisterType =
                when (deviceType) {
                    CashRegisterType.ATOL_15F.deviceName -> {
                        CashRegisterType.ATOL_15F
                    }
                    CashRegisterType.ATOL_11F.deviceName -> {
                        CashRegisterType.ATOL_11F
                    }
                    CashRegisterType.SHTRIH_NANO.deviceName -> {
                        CashRegisterType.SHTRIH_NANO
                    }
                    else -> CashRegisterType.NONE
                }

        if (newCashRegisterType != settingsViewModel.deviceType) {
            settingsViewModel.deviceType = newCashRegisterType
        }
    }

    /**
     * Only one channel name is recognised; any other text becomes NONE.
     */
    private fun setOfdChannel(ofdChannel: String) {
        val newOfdChannelType =
                when (ofdChannel) {
                    OfdChannel.EthernetOverTransport.channelName -> {
                        OfdChannel.EthernetOverTransport
                    }
                    else -> { OfdChannel.NONE }
                }

        if (newOfdChannelType != settingsViewModel.ofdChannel) {
            settingsViewModel.ofdChannel = newOfdChannelType
        }
    }

    /**
     * Builds, but does not start, the fine location permission request; each tap on the Bluetooth
     * panel calls check() on it.
     */
    private fun initDexter() {
        val snackbarOnDeniedPermissionListener = SnackbarOnDeniedPermissionListener.Builder
                .with(findViewById<CoordinatorLayout>(R.id.cash_register_settings_coordinator_layout),
                        R.string.bluetooth_geologation_permission_description)
                .withOpenSettingsButton(R.string.settings)
                .build()

        // The composite listener notifies both listeners. The snackbar handles a denial and offers
        // a button to the app settings. This listener opens BluetoothActivity for REQUEST_CODE on
        // a grant, but only when Bluetooth is supported.
        val manualControllingPermissionListener = object : BasePermissionListener() {

            override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                if (isSupportedBluetooth) {
                    startActivityForResult(BluetoothActivity.newInstance(this@CashRegisterSettingsActivity), REQUEST_CODE)
                }
            }
        }

        dexterBuilder = Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(CompositePermissionListener(snackbarOnDeniedPermissionListener, manualControllingPermissionListener))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
    }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the BluetoothActivity result.
         */
        private const val REQUEST_CODE = 613

        fun newInstance(context: Context): Intent {
            return Intent(context, CashRegisterSettingsActivity::class.java)
        }
    }

}
