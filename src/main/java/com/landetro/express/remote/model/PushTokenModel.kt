/*
 * Carries a device's push token; packageName goes to JSON under the key "package", which is a
 * Kotlin keyword.
 */
package com.landetro.express.remote.model

import com.google.gson.annotations.SerializedName

data class PushTokenModel(
    val deviceId: String,
    val OS: String,
    @SerializedName("package") val packageName: String,
    val token: String
)
