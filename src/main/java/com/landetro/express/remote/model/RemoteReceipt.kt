/*
 * Outgoing receipt payload that toRemoteReceipt builds from a core Receipt; TaxSystem defaults to
 * Default.
 */
package com.landetro.express.remote.model

import java.math.BigDecimal
import java.util.UUID

/**
 * With no SerializedName annotations, property names serve directly as field names, so id stays
 * lowercase.
 */
data class RemoteReceipt(
    val Nomenclature: List<Nomenclature>,
    val Payment: List<Payment>,
    val Type: Int,
    val PhoneOrEmail: String,
    val Reward: BigDecimal,
    val Registrator: String,
    val CashierInn: String,
    val ClientPlace: String,
    val ClientAddress: String,
    val Extra: String,
    val Cashier: String,
    val TaxSystem: String = "Default",
    val id: UUID?
)
