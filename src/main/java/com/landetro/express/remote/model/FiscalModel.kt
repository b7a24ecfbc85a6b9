package com.landetro.express.remote.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.math.BigDecimal
import java.util.UUID

/**
 * The SerializedName keys fix the JSON names, so properties can be renamed safely. Gson sets
 * fields reflectively, so a missing key leaves a non-null property null and numbers zero.
 */
data class FiscalModel(
    @SerializedName("id")
    val id: UUID,

    @SerializedName("status")
    val status: FiscalStatus,

    @SerializedName("externalId")
    val externalId: UUID,

    @SerializedName("total")
    val total: Int,

    @SerializedName("sum")
    val sum: BigDecimal?,

    @SerializedName("fnsSite")
    val fnsSite: String?,

    @SerializedName("fnNumber")
    val fnNumber: String?,

    @SerializedName("shiftNumber")
    val shiftNumber: Int,

    @SerializedName("receiptDateTime")
    val receiptDateTime: DateTime?,

    @SerializedName("fiscalReceiptNumber")
    val fiscalReceiptNumber: Int,

    @SerializedName("ecrRegistrationNumber")
    val ecrRegistrationNumber: String?,

    @SerializedName("fiscalDocumentAttribute")
    val fiscalDocumentAttribute: Long,

    @SerializedName("fiscalDocumentNumber")
    val fiscalDocumentNumber: Long,

    @SerializedName("error")
    val error: String?
)
