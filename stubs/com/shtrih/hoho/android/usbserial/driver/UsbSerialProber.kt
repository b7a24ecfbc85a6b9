/*
 * Stand-in for the USB serial prober bundled with the Shtrih driver
 * (com.shtrih.hoho.android.usbserial.driver, not served by any registry): lists the attached USB devices.
 */
package com.shtrih.hoho.android.usbserial.driver

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

class UsbSerialDriver(val device: UsbDevice)

class UsbSerialProber {
    fun findAllDrivers(usbManager: UsbManager): List<UsbSerialDriver> =
        usbManager.deviceList.values.map { UsbSerialDriver(it) }

    companion object {
        fun getDefaultProber() = UsbSerialProber()
    }
}
