/*
 * Gson reads and writes each status as its lowercase string, which value also holds.
 */
package com.landetro.express.remote.model

import com.google.gson.annotations.SerializedName

enum class FiscalStatus(val value: String) {
    @SerializedName("wait")
    Wait("wait"),
    @SerializedName("done")
    Done("done"),
    @SerializedName("fail")
    Fail("fail")
}
