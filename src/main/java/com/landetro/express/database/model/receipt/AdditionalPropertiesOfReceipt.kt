/*
 * Gson model for extra receipt properties that reads the sid key as sid, SID or Sid and maps it
 * into the core receipt model.
 */
package com.landetro.express.database.model.receipt

import com.google.gson.annotations.SerializedName

data class AdditionalPropertiesOfReceipt(
    @SerializedName(value = "sid", alternate = ["SID", "Sid"]) val sid: String?
) {
    fun getCoreModel() = com.landetro.express.core.entities.receipt.AdditionalPropertiesOfReceipt(
        sid = sid
    )
}
