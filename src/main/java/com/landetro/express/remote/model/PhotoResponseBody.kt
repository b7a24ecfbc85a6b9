/*
 * Lists by UUID which files were saved and which failed, with Gson mapping the capitalized JSON
 * keys onto these fields.
 */
package com.landetro.express.remote.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class PhotoResponseBody(
    @SerializedName("SavedFiles") val savedFiles: List<UUID>,
    @SerializedName("FailedFiles") val failedFiles: List<UUID>
)
