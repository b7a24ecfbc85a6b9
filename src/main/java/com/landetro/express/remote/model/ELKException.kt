/*
 * Gson model that reads an exception's stack trace from the StackTraceString JSON field.
 */
package com.landetro.express.remote.model

import com.google.gson.annotations.SerializedName

data class ELKException(
    @SerializedName("StackTraceString")
    val stackTrace: String?
)
