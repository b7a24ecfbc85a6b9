/*
 * Edits and saves the cash register settings: model, connection type, fiscal data channel,
 * passwords, TCP address and port, and a Bluetooth device. onCreate injects dependencies, gets the
 * view model, fills the spinners, shows the stored values, then wires listeners and the
 * location-permission check. Spinner selections are written straight into the view model, while
 * the typed fields and the chosen Bluetooth device are held in the views or in a field until the
 * apply button validates them and calls writeDeviceSettings. Picking a device goes through a
 * fine-location permission check, then BluetoothActivity, whose result comes back in
 * onActivityResult.
 */
package com.landetro.express.activities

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

import androidx.lifecycle.ViewModelProviders

import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.core.entities.cashregister.BluetoothDevice
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.cashregister.ConnectionType
import com.landetro.express.core.entities.cashregister.OfdChannel
import com.landetro.express.utils.createRotateAnimator
import com.landetro.express.utils.ui.extension.toast
import com.landetro.express.view.expandablelayout.ExpandableLayoutListener
import com.landetro.express.viewmodel.CashRegisterSettingsViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener

import kotlinx.android.synthetic.main.activity_cash_register_settings.*

class CashRegisterSettingsActivity : ToolbarActivity() {

    // Fixed at construction; when the device has no Bluetooth adapter, the Bluetooth option and
    // device picker are left out.
    private val isSupportedBluetooth = BluetoothAdapter.getDefaultAdapter() != null
    // Holds the stored device, or the one picked in BluetoothActivity, until apply is pressed; if
    // none is stored or picked, the empty instance is what gets saved.
    private var bluetoothDevice = com.landetro.express.core.entities.cashregister.BluetoothDevice.emptyInstance()

    private lateinit var settingsViewModel: CashRegisterSettingsViewModel
    private lateinit var modelAdapter: ArrayAdapter<String>
    private lateinit var connectionAdapter: ArrayAdapter<String>
    private lateinit var ofdChannelAdapter: ArrayAdapter<String>

    // Built in initDexter and used by the device row's click listener to run the permission check
    // each time the row is tapped.
    private lateinit var dexterBuilder: DexterBuilder

    // Rotation animators for the arrow of the expandable section: expandedAnimator turns it from
    // 180 to 0 degrees and collapsedAnimator from 0 to 180.
    private lateinit var expandedAnimator: ObjectAnimator
    private lateinit var collapsedAnimator: ObjectAnimator

    companion object {

        /**
         * Marks the BluetoothActivity launch so onActivityResult can tell its result apart from
         * others.
         */
        private const val REQUEST_CODE = 613

        fun newInstance(context: Context) = Intent(context, CashRegisterSettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_register_settings)
        setSupportActionBar(findViewById(R.id.cr_settings_toolbar))
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)
        // factory is filled in by the inject call above, so the view model can only be obtained
        // after injection.
        settingsViewModel = ViewModelProviders.of(this, factory).get(CashRegisterSettingsViewModel::class.java)
        initializeSpinners()
        initBaseState()
        initializeVarsAndOnClicks()
        initDexter()
    }

    //initialize spinner adapters
    private fun initializeSpinners() {
        val connectionMethods = resources
            .getStringArray(R.array.cash_register_communication_methods)
            .let { if (isSupportedBluetooth) it.toList() else listOf(it[1]) }
        modelAdapter = ArrayAdapter<String>(this, R.layout.spinner_item_main, resources.getStringArray(R.array.cash_register_devices).toList()).apply {
            setDropDownViewResource(R.layout.spinner_dropdown_item_main)
        }.also { adapter ->
            cr_model_spinner.adapter = adapter
        }
        connectionAdapter = ArrayAdapter<String>(this, R.layout.spinner_item_main, connectionMethods).apply {
            setDropDownViewResource(R.layout.spinner_dropdown_item_main)
        }.also { adapter ->
            cr_connection_methods_spinner.adapter = adapter
        }
        ofdChannelAdapter =
            ArrayAdapter<String>(this, R.layout.spinner_item_main, resources.getStringArray(R.array.cash_register_ofd_channel).toList()).apply {
                setDropDownViewResource(R.layout.spinner_dropdown_item_main)
            }.also { adapter ->
                ofd_channel_spinner.adapter = adapter
            }
    }

    private fun initBaseState() {
        // Any stored type other than the three listed, including NONE, is shown as ATOL_11F.
        var deviceName = when (settingsViewModel.deviceType) {
            CashRegisterType.ATOL_15F -> CashRegisterType.ATOL_15F.deviceName
            CashRegisterType.ATOL_11F -> CashRegisterType.ATOL_11F.deviceName
            CashRegisterType.SHTRIH_NANO -> CashRegisterType.SHTRIH_NANO.deviceName
            else -> CashRegisterType.ATOL_11F.deviceName
        }
        cr_model_spinner.setSelection(modelAdapter.getPosition(deviceName))
        // getPosition returns -1 for a name not in the adapter; then the spinner keeps its default
        // first item.
        connectionAdapter.getPosition(settingsViewModel.connectionType.connectionName).let { if (it >= 0) cr_connection_methods_spinner.setSelection(it) }
        ofdChannelAdapter.getPosition(settingsViewModel.ofdChannel.channelName).let { if (it >= 0) ofd_channel_spinner.setSelection(it) }
        cr_access_password.setText(settingsViewModel.accessPassword)
        cr_user_password.setText(settingsViewModel.userPassword)
        // Bluetooth state is loaded only when the device supports it; otherwise bluetoothDevice
        // stays the empty instance.
        initBluetoothState()
        initTcpState()
    }

    private fun initBluetoothState() {

        if (isSupportedBluetooth) {
            val device = settingsViewModel.bluetoothDevice
            bluetoothDevice = device
            if (device.isEmpty()) {
                val notSet = this.getString(R.string.not_set)

                bluetooth_position_settings_device_name.text = notSet
                bluetooth_position_settings_device_mac_address.text = notSet
            } else {
                bluetooth_position_settings_device_name.text = device.name
                bluetooth_position_settings_device_mac_address.text = device.macAddress
            }
        }
    }

    private fun initTcpState() {
        val ipAddress = settingsViewModel.deviceIpAddress
        val port = settingsViewModel.port
        // Empty stored values leave the fields as the layout defines them.
        if (ipAddress.isNotEmpty()) ip_address_edit_text.setText(ipAddress)
        if (port.isNotEmpty()) port_edit_text.setText(port)
    }

    private fun initializeVarsAndOnClicks() {

        //expandable layout animations setup
        expandedAnimator = cr_device_arrow_down_image_view.createRotateAnimator(180f, 0f)
        collapsedAnimator = cr_device_arrow_down_image_view.createRotateAnimator(0f, 180f)

        // The starting arrow angle is matched to the layout's current state so the first animation
        // starts from the right angle.
        if (cr_settings_expandable_layout.expanded) cr_device_arrow_down_image_view.rotation =
            180f else cr_device_arrow_down_image_view.rotation = 0f

        cr_settings_expandable_layout.setListener(object : ExpandableLayoutListener {

            override fun onAnimationStart() {
                // Runs when the toggle animation starts and picks the animator for the new state.
                if (cr_settings_expandable_layout.expanded)
                    expandedAnimator.start() else collapsedAnimator.start()
            }

            override fun onAnimationEnd() {
                /*empty*/
            }

            override fun onPreOpen() {
                /*empty*/
            }

            override fun onPreClose() {
                /*empty*/
            }

            override fun onOpened() {
                /*empty*/
            }

            override fun onClosed() {
                /*empty*/
            }

        })
        // Hidden until the connection spinner reports a Bluetooth selection; setCommunicationType
        // then shows it and hides the TCP inputs.
        bluetooth_device_settings_position_root.visibility = View.GONE
        // The spinners fire onItemSelected for their initial selection once laid out, so the
        // values set in initBaseState also pass through these listeners.
        onItemSelectedSpinnerActions()

        //expandable layout open on click event
        cr_device_button_relative_layout.setOnClickListener {
            cr_settings_expandable_layout.toggle()
        }
        bluetooth_device_settings_position_root.setOnClickListener {
            // Each tap re-checks location permission; only a granted permission opens
            // BluetoothActivity.
            dexterBuilder.check()
        }
        /* onClick */
        cr_settings_apply_button.setOnClickListener {

            // What gets saved depends on the connection type already stored in the view model by
            // the connection spinner.
            when (settingsViewModel.connectionType) {
                ConnectionType.TCP -> {
                    val ipAddress = ip_address_edit_text.text.toString()
                    val port = port_edit_text.text.toString()
                    // The IP address is checked and stored before the port; if the port then
                    // fails, the new address stays in the view model, but nothing is written.
                    if (CashRegisterSettingsViewModel.validateIpAddress(ipAddress)) settingsViewModel.deviceIpAddress = ipAddress else {
                        toast(R.string.incorrect_ip_address)
                        return@setOnClickListener
                    }
                    if (CashRegisterSettingsViewModel.validatePort(port)) settingsViewModel.port = port else {
                        toast(R.string.incorrect_port)
                        return@setOnClickListener
                    }
                    // Choosing TCP clears any saved Bluetooth device.
                    settingsViewModel.bluetoothDevice = com.landetro.express.core.entities.cashregister.BluetoothDevice.emptyInstance()
                }
                ConnectionType.BLUETOOTH -> {
                    // Saves the picked device, or the empty instance if none was picked, and
                    // clears the TCP fields.
                    settingsViewModel.bluetoothDevice = this.bluetoothDevice
                    settingsViewModel.deviceIpAddress = ""
                    settingsViewModel.port = ""
                }
                else -> return@setOnClickListener
            }
            // Passwords are stored only after the connection settings pass; a type other than TCP
            // or BLUETOOTH returns earlier and saves nothing.
            settingsViewModel.accessPassword = cr_access_password.text.toString()
            settingsViewModel.userPassword = cr_user_password.text.toString()
            // Persists all the view model values in one call; until then, edits are only in
            // memory.
            settingsViewModel.writeDeviceSettings()
            toast(R.string.settings_have_been_saved)
        }
    }

    private fun onItemSelectedSpinnerActions() {
        // Each listener maps the selected text back to an enum through the matching set method; a
        // null parent or item is ignored.
        cr_model_spinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                parent?.getItemAtPosition(position)?.let {
                    setDeviceType(it.toString())
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                /*empty*/
            }

        }
        cr_connection_methods_spinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                parent?.getItemAtPosition(position)?.let {
                    setCommunicationType(it.toString())
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                /*empty*/
            }

        }
        ofd_channel_spinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                parent?.getItemAtPosition(position)?.let {
                    setOfdChannel(it.toString())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                /*empty*/
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or any other request code, leaves the current device unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.let {
                // The key matches BluetoothActivity.BLUETOOTH_DEVICE.
                val device = it.getParcelableExtra<android.bluetooth.BluetoothDevice>("bluetoothDevice")
                // Only the local field and the labels change here; the device is saved when apply
                // is pressed with Bluetooth selected.
                bluetoothDevice = com.landetro.express.core.entities.cashregister.BluetoothDevice(device.name, device.address)
                bluetooth_position_settings_device_name.text = device.name
                bluetooth_position_settings_device_mac_address.text = device.address
            }
        }
    }

    // Matches the spinner text against the enum's connectionName values, shows the input section
    // for that type, and maps unknown text to NONE.
    private fun setCommunicationType(communicationType: String) {

        val type: ConnectionType

        when (communicationType) {

            ConnectionType.BLUETOOTH.connectionName -> {
                bluetooth_device_settings_position_root.visibility = View.VISIBLE
                tcp_ip_input_root_constraint_layout.visibility = View.GONE
                type = ConnectionType.BLUETOOTH
            }
            ConnectionType.TCP.connectionName -> {
                bluetooth_device_settings_position_root.visibility = View.GONE
                tcp_ip_input_root_constraint_layout.visibility = View.VISIBLE
                type = ConnectionType.TCP
            }
            else -> type = ConnectionType.NONE
        }

        // The view model is assigned only when the value changes.
        if (type != settingsViewModel.connectionType) settingsViewModel.connectionType = type
    }

    // Maps the spinner text to a register type by deviceName; unknown text gives NONE.
    private fun setDeviceType(deviceType: String) {

        val type: CashRegisterType = when (deviceType) {
            CashRegisterType.ATOL_15F.deviceName -> CashRegisterType.ATOL_15F
            CashRegisterType.ATOL_11F.deviceName -> CashRegisterType.ATOL_11F
            CashRegisterType.SHTRIH_NANO.deviceName -> CashRegisterType.SHTRIH_NANO
            else -> CashRegisterType.NONE
        }
        if (type != settingsViewModel.deviceType) settingsViewModel.deviceType = type
    }

    private fun setOfdChannel(ofdChannel: String) {
        // Only EthernetOverTransport is recognised; any other channel name becomes NONE.
        val channel: OfdChannel = when (ofdChannel) {
            OfdChannel.EthernetOverTransport.channelName -> OfdChannel.EthernetOverTransport
            else -> OfdChannel.NONE
        }

        if (channel != settingsViewModel.ofdChannel) settingsViewModel.ofdChannel = channel
    }

    private fun initDexter() {

        // A denied permission shows a snackbar whose button opens the app settings.
        @Suppress("DEPRECATION")
        val snackbarPermissionListener =
            SnackbarOnDeniedPermissionListener.Builder.with(
                cash_register_settings_coordinator_layout,
                R.string.bluetooth_geologation_permission_description
            )
                .withOpenSettingsButton(R.string.settings)
                .build()

        // On a grant this listener opens BluetoothActivity for a result; the composite listener
        // below runs it together with the snackbar listener.
        val deniedListener = object : BasePermissionListener() {

            override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                if (isSupportedBluetooth)
                    startActivityForResult(BluetoothActivity.newInstance(this@CashRegisterSettingsActivity), REQUEST_CODE)
            }
        }

        // Discovery of nearby Bluetooth devices needs fine location permission on Android, so the
        // device picker is gated on it.
        dexterBuilder = Dexter.withActivity(this)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(CompositePermissionListener(snackbarPermissionListener, deniedListener))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
