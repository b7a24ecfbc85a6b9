/*
 * Lets the user pick a Bluetooth device and returns it to the caller as an activity result. Paired
 * devices are listed first, then devices found by a discovery scan are added as broadcasts arrive,
 * through one RecyclerView backed by a ListAdapter. Tapping a paired row returns that device at
 * once. Tapping an unpaired row starts pairing, and the broadcast receiver returns the device once
 * its bond moves from bonding to bonded. The receiver is registered in onCreate and unregistered
 * in onDestroy, and back press returns RESULT_CANCELED.
 */
package com.landetro.express.activities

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

import java.util.TreeMap

import timber.log.Timber

class BluetoothActivity : ToolbarActivity(), DevicePairedCallback {

    private val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    private val recyclerViewAdapter = BluetoothRecyclerViewAdapter(this)
    /**
     * Devices keyed by their hashCode, so a device reported again is not added twice; a TreeMap
     * yields values in ascending key order, so lists built from it are ordered by hash, not by
     * name.
     */
    private val devices = TreeMap<Int, BluetoothDevice>()

    companion object {
        const val BLUETOOTH_DEVICE: String = "bluetoothDevice"

        fun newInstance(context: Context): Intent = Intent(context, BluetoothActivity::class.java)
    }

    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent carries no action or extras, so it is ignored.
            intent ?: return
            when(intent.action ?: "") {
                BluetoothDevice.ACTION_FOUND -> {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)!!
                    val hashCode = device.hashCode()
                    // Discovery can report the same device several times; only the first report
                    // changes the list.
                    if (!devices.containsKey(hashCode)) {
                        devices[hashCode] = device
                        // A fresh ArrayList is passed because ListAdapter ignores a resubmitted
                        // list instance and diffs only against a new one.
                        recyclerViewAdapter.submitList(ArrayList(devices.values))
                    }
                }

                BluetoothAdapter.ACTION_DISCOVERY_STARTED ->
                    Timber.d("Start bluetooth discovering")
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED ->
                    Timber.d("Stop bluetooth discovering")

                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)
                    val oldBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR)
                    // Only the bonding-to-bonded transition counts as a finished pairing; that
                    // path closes the screen with the device as the result.
                    if (bondState == BluetoothDevice.BOND_BONDED && oldBondState == BluetoothDevice.BOND_BONDING) {
                        Timber.d("Устройство сопряжено")
                        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)!!
                        submitSelectedDevice(device)
                    } else if (bondState == BluetoothDevice.BOND_NONE && oldBondState == BluetoothDevice.BOND_BONDING) {
                        // Pairing that fell back from bonding to none failed or was refused, so a
                        // short snackbar is shown and the screen stays open.
                        val coordinatorLayout = findViewById<CoordinatorLayout>(R.id.activity_bluetooth_root_coordinator_layout)
                        Snackbar.make(coordinatorLayout, R.string.bluetooth_pairing_problem, Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bluetooth)
        setSupportActionBar(findViewById<Toolbar>(R.id.bluetooth_activity_toolbar))

        // enable() only requests the adapter to turn on and returns before it is on.
        if (!bluetoothAdapter.isEnabled) bluetoothAdapter.enable()

        val recyclerView = findViewById<RecyclerView>(R.id.bluetooth_devices_recycler_view)
        recyclerView.adapter = recyclerViewAdapter

        val bondedDevices = bluetoothAdapter.bondedDevices.map { it.hashCode() to it }.toMap()
        devices.putAll(bondedDevices)
        // The first list is sorted by name; later updates from the receiver use the map's key
        // order instead.
        recyclerViewAdapter.submitList(devices.values.sortedBy { it.name })

        // Регистрируем BroadcastReceiver для отображения списка bluetooth устройств
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        // The receiver must be registered before discovery starts, or early ACTION_FOUND
        // broadcasts would be missed.
        registerReceiver(bluetoothReceiver, filter)

        // A scan already running is cancelled so that a fresh one starts.
        if (bluetoothAdapter.isDiscovering) bluetoothAdapter.cancelDiscovery()
        // startDiscovery returns whether the scan was started; that result is only logged.
        Timber.d(bluetoothAdapter.startDiscovery().toString())
    }

    override fun deviceAlreadyPaired(device: BluetoothDevice) {
        submitSelectedDevice(device)
    }

    /**
     * Puts the device under BLUETOOTH_DEVICE and finishes; the caller reads it from its
     * onActivityResult.
     */
    private fun submitSelectedDevice(device: BluetoothDevice) {
        val data = Intent().apply { putExtra(BLUETOOTH_DEVICE, device) }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(bluetoothReceiver)

        // Stops a scan still running so it does not outlive the screen.
        if (bluetoothAdapter.isDiscovering) bluetoothAdapter.cancelDiscovery()
    }

    /**
     * Each row keeps the device it was last bound to, so the click handler set once in init acts
     * on the current device after recycling.
     */
    private class BluetoothViewHolder(view: View, private val callback: DevicePairedCallback): RecyclerView.ViewHolder(view) {
        private val rootLayout = view.findViewById<ConstraintLayout>(R.id.bluetooth_device_position_root)
        private val deviceName = view.findViewById<TextView>(R.id.bluetooth_position_device_name)
        private val deviceMacAddress = view.findViewById<TextView>(R.id.bluetooth_position_device_mac_address)
        private lateinit var device: BluetoothDevice

        init {
            // A paired device is returned right away, otherwise pairing is started
            rootLayout.setOnClickListener {
                // The bond state is read at click time, so a device paired since it was bound is
                // returned directly.
                if (device.bondState == BluetoothDevice.BOND_BONDED) {
                    callback.deviceAlreadyPaired(device)
                } else {
                    device.createBond()
                }
            }
        }

        fun bind(device: BluetoothDevice) {
            this.device = device
            deviceName.text = device.name
            deviceMacAddress.text = device.address
        }

    }

    /**
     * Rows are diffed by DiffCallback; the callback passed in receives taps on already-paired
     * devices.
     */
    private class BluetoothRecyclerViewAdapter(private val callback: DevicePairedCallback)
        :ListAdapter<BluetoothDevice, BluetoothViewHolder>(DiffCallback) {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BluetoothViewHolder
                = BluetoothViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bluetooth_device_position, parent, false), callback)

        override fun onBindViewHolder(holder: BluetoothViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item)
        }

        private object DiffCallback: DiffUtil.ItemCallback<BluetoothDevice>() {

            override fun areItemsTheSame(oldItem: BluetoothDevice, newItem: BluetoothDevice): Boolean
                    = oldItem == newItem

            /**
             * A row is redrawn only when its address or name changed.
             */
            override fun areContentsTheSame(oldItem: BluetoothDevice, newItem: BluetoothDevice): Boolean
                    = oldItem.address == newItem.address && oldItem.name == newItem.name

        }
    }
}
