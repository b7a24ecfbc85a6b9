/*
 * Describes one log record for Gson; timestamp is written under the JSON key "@timestamp", and
 * module, solutionType, timestamp and exception are non-nullable.
 */
package com.landetro.express.remote.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class ELKDataModel (
    val version: String?,
    val solutionName: String?,
    @SerializedName("@timestamp" ) val timestamp: DateTime,
    val module: String,
    val solutionType: String,
    val level: String?,
    val messageTemplate: String?,
    @SerializedName("exception" ) val exception : ELKException,
    val fields: ELKFields?
)
