/*
 * Device configuration for a log record; DevelopModeEnabled cannot be null, and typeTag defaults
 * to "DeviceSettings", serialized as "_typeTag".
 */
package com.landetro.express.remote.model

import com.google.gson.annotations.SerializedName

data class ELKDeviceSettings(val Language: String?,
                             val ConfigName: String?,
                             val ConfigVersion: String?,
                             val DevelopModeEnabled: Boolean,
                             @SerializedName("_typeTag") val typeTag: String = "DeviceSettings")
