/*
 * Reports a nullable device id and two boolean checks of the device's kind.
 */
package com.landetro.express.abstractions.utils

interface DeviceInformation {

    val deviceId: String?
    val isGarveraDevice: Boolean
    val isAzurDevice: Boolean
}
