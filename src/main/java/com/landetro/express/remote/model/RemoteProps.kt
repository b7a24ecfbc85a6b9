/*
 * Holds the fiscal print result returned by the remote side, with each property mapped to a
 * PascalCase JSON key through Gson annotations; toProps turns it into ReceiptProps.
 */
package com.landetro.express.remote.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.util.UUID

/**
 * Only errors is declared nullable, so code reading it must handle null; every other property is
 * typed non-null.
 */
data class RemoteProps(

    @SerializedName("DateTimePrint")
    val dateTimePrint: DateTime,

    @SerializedName("DocumentNumberWithinTheShift")
    val documentNumberWithinTheShift: Long,

    @SerializedName("Extra")
    val extra: String,

    @SerializedName("FiscalSignOfTheDocument")
    val fiscalSignOfTheDocument: Long,

    @SerializedName("FiscalStorageNumber")
    val fiscalStorageNumber: String,

    @SerializedName("FptrNumber")
    val fptrNumber: String,

    @SerializedName("Id")
    val id: UUID,

    @SerializedName("Registrator")
    val registrator: String,

    @SerializedName("ShiftNumber")
    val shiftNumber: Int,

    @SerializedName("Errors")
    val errors: List<String>?

)
