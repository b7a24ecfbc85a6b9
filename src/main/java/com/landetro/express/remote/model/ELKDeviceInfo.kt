/*
 * Device details for a log record; unless told otherwise, each instance carries "DeviceInfo" in
 * the JSON field "_typeTag".
 */
package com.landetro.express.remote.model

import com.google.gson.annotations.SerializedName

data class ELKDeviceInfo(val DeviceModel: String?,
                         val TargetPlatform: String?,
                         val OSVersion: String?,
                         @SerializedName("_typeTag") val typeTag: String = "DeviceInfo")
