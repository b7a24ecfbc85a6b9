/*
 * Contract giving a device identifier and two device-kind flags.
 */
package com.landetro.express.abstractions

interface DeviceInformation {
    fun getDeviceId(): String
    val isGarveraDevice: Boolean
    val isAzurDevice: Boolean
}
