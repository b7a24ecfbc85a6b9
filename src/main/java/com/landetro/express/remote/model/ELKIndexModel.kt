/*
 * Gson wrapper that reads an ELKIndex nested under the "index" JSON key.
 */
package com.landetro.express.remote.model

import com.google.gson.annotations.SerializedName

data class ELKIndexModel(
    @SerializedName("index")
    val index: ELKIndex
)
