/*
 * Lets the user pick a Bluetooth device and hands it back to the caller as an activity result. On
 * creation it turns the adapter on if needed, lists bonded devices, registers a receiver and
 * starts discovery. Devices found later are merged into a map keyed by hash code, and the map's
 * values are resubmitted to the list adapter. Tapping a row returns an already bonded device at
 * once through DevicePairedCallback, or else starts bonding. The receiver then returns the device
 * when bonding completes, or shows a snackbar if it fails. onDestroy unregisters the receiver and
 * cancels discovery.
 */
package com.landetro.express.ui.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.landetro.express.R
import com.landetro.express.ui.custom.BaseToolbarActivity
import java.util.TreeMap
import timber.log.Timber

class BluetoothActivity : BaseToolbarActivity(), DevicePairedCallback {

    /**
     * Shared by onCreate, the receiver and onDestroy for every enable, discovery and bonded-device
     * call.
     */
    private val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    private val recyclerViewAdapter = BluetoothRecyclerViewAdapter(this)
    /**
     * Keying by hashCode stores a device reported twice only once. A TreeMap iterates in ascending
     * key order, so lists built from values without sorting come out in hash order, not by name.
     */
    private val devices = TreeMap<Int, BluetoothDevice>()

    private val bluetoothReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {

            if (intent == null) return

            when (intent.action ?: "") {

                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    Timber.d("Start bluetooth discovering")
                }

                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    Timber.d("Stop bluetooth discovering")
                }

                BluetoothDevice.ACTION_FOUND -> {
                    val device: BluetoothDevice? =
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)

                    // Only a device not yet in the map triggers a new list, so repeated
                    // ACTION_FOUND broadcasts for the same device leave the list unchanged.
                    if (!devices.containsKey(device.hashCode())) {
                        devices[device.hashCode()] = device!!
                        // toList gives ListAdapter a new list instance to diff against the
                        // previous one.
                        recyclerViewAdapter.submitList(devices.values.toList())
                    }
                }

                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                        == BluetoothAdapter.STATE_ON
                    ) {
                        // Reading bonded devices and starting discovery both need Bluetooth on, so
                        // they are repeated here once STATE_ON arrives, for example after enable()
                        // in onCreate.
                        devices.putAll(bluetoothAdapter.bondedDevices.associateBy { it.hashCode() })
                        recyclerViewAdapter.submitList(devices.values.sortedBy { it.name })
                        Timber.d("${bluetoothAdapter.startDiscovery()}")
                    }
                }

                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    val bondState = intent.getIntExtra(
                        BluetoothDevice.EXTRA_BOND_STATE,
                        BluetoothDevice.ERROR
                    )

                    val previousBondState = intent.getIntExtra(
                        BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
                        BluetoothDevice.ERROR
                    )

                    // Only a completed BONDING to BONDED transition returns the device. A failed or
                    // rejected BONDING to NONE transition shows a pairing error instead.
                    if (bondState == BluetoothDevice.BOND_BONDED
                        && previousBondState == BluetoothDevice.BOND_BONDING
                    ) {
                        Timber.d("Устройство сопряжено")
                        val device =
                            intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                        submitSelectedDevice(device!!)

                    } else if (bondState == BluetoothDevice.BOND_NONE
                        && previousBondState == BluetoothDevice.BOND_BONDING
                    ) {
                        // The snackbar is anchored to the activity's root coordinator layout.
                        Snackbar.make(
                            findViewById<CoordinatorLayout>(R.id.activity_bluetooth_root_coordinator_layout),
                            R.string.bluetooth_pairing_problem,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bluetooth)
        setSupportActionBar(findViewById<Toolbar>(R.id.bluetooth_activity_toolbar))

        // Turns the adapter on if it is off. Enabling is asynchronous, so bonded devices are read
        // and discovery is started again when STATE_ON arrives.
        if (!bluetoothAdapter.isEnabled) bluetoothAdapter.enable()

        findViewById<RecyclerView>(R.id.bluetooth_devices_recycler_view).apply {
            adapter = recyclerViewAdapter
        }

        // Bonded devices are loaded before discovery starts, so they appear immediately.
        bluetoothAdapter.bondedDevices.let { devices.putAll(it.associateBy { device -> device.hashCode() }) }

        recyclerViewAdapter.submitList(devices.values.sortedBy { it.name })

        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND).apply {
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
        // The receiver is registered before startDiscovery, so DISCOVERY_STARTED and early
        // ACTION_FOUND broadcasts are not missed.
        registerReceiver(bluetoothReceiver, filter)

        // Any scan already running is cancelled so startDiscovery begins a fresh one. Its Boolean
        // result is only logged.
        if (bluetoothAdapter.isDiscovering) bluetoothAdapter.cancelDiscovery()
        Timber.d("${bluetoothAdapter.startDiscovery()}")
    }

    /**
     * Invoked by a view holder when the tapped device is already bonded, so no pairing round-trip
     * is needed.
     */
    override fun deviceAlreadyPaired(device: BluetoothDevice) {
        submitSelectedDevice(device)
    }

    /**
     * Puts the device under BLUETOOTH_DEVICE, sets RESULT_OK and finishes. Both the bonded-tap
     * path and the bond-completed broadcast end here.
     */
    private fun submitSelectedDevice(device: BluetoothDevice) {
        Intent().putExtra(BLUETOOTH_DEVICE, device)
            .let {
                setResult(Activity.RESULT_OK, it)
                finish()
            }
    }

    /**
     * RESULT_CANCELED lets the caller tell a back press apart from a chosen device.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(bluetoothReceiver)
        if (bluetoothAdapter.isDiscovering) bluetoothAdapter.cancelDiscovery()
    }

    /**
     * Diffs each submitted list against the previous one and passes the activity callback to every
     * holder it creates.
     */
    private class BluetoothRecyclerViewAdapter(private val callback: DevicePairedCallback) :
        ListAdapter<BluetoothDevice, BluetoothViewHolder>(DiffCallback) {

        object DiffCallback : DiffUtil.ItemCallback<BluetoothDevice>() {

            /**
             * Row identity uses BluetoothDevice equality.
             */
            override fun areItemsTheSame(
                oldItem: BluetoothDevice,
                newItem: BluetoothDevice
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: BluetoothDevice,
                newItem: BluetoothDevice
            ): Boolean {
                // Contents are compared by address and name, so a device whose name changes is
                // rebound with the new text.
                return oldItem.address == newItem.address && oldItem.name == newItem.name
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BluetoothViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return BluetoothViewHolder(
                inflater.inflate(R.layout.bluetooth_device_position, parent, false),
                callback
            )
        }

        override fun onBindViewHolder(holder: BluetoothViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

    }

    private class BluetoothViewHolder(view: View, private val callback: DevicePairedCallback) :
        RecyclerView.ViewHolder(view) {

        /**
         * Assigned by bind. A row's click listener can only fire after the row has been bound, so
         * the lateinit is set by then.
         */
        private lateinit var device: BluetoothDevice
        private val rootLayout =
            view.findViewById<ConstraintLayout>(R.id.bluetooth_device_position_root)
        private val deviceName = view.findViewById<TextView>(R.id.bluetooth_position_device_name)
        private val deviceMacAddress =
            view.findViewById<TextView>(R.id.bluetooth_position_device_mac_address)

        init {
            rootLayout.setOnClickListener {
                // An already bonded device is returned straight away. Any other device starts
                // pairing.
                if (device.bondState == BluetoothDevice.BOND_BONDED) {
                    callback.deviceAlreadyPaired(device)
                } else {
                    // createBond starts pairing asynchronously. The outcome arrives as
                    // ACTION_BOND_STATE_CHANGED in the activity's receiver.
                    device.createBond()
                }
            }
        }

        /**
         * Holders are reused, so bind replaces the stored device as well as both texts.
         */
        fun bind(device: BluetoothDevice) {
            this.device = device
            deviceName.text = device.name
            deviceMacAddress.text = device.address
        }

    }

    companion object {

        /**
         * Extra key under which the result Intent carries the chosen BluetoothDevice.
         */
        const val BLUETOOTH_DEVICE = "bluetoothDevice"

        /**
         * The caller should start this Intent for a result to receive the device under
         * BLUETOOTH_DEVICE.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, BluetoothActivity::class.java)
        }

    }

}
