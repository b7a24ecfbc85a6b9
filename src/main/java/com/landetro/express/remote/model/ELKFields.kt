/*
 * Plain holder of log fields, in which only Url must be non-null.
 */
package com.landetro.express.remote.model

data class ELKFields(
    val Scope: String?,
    val DeviceId: String?,
    val Url: String,
    val UserName: String?,
    val ThreadId: Number?,
    val DeviceSettings: ELKDeviceSettings?,
    val DeviceInfo: ELKDeviceInfo?
)
