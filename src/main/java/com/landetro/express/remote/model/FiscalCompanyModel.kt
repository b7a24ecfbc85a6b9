/*
 * Seller details for a fiscal receipt: email, tax system, payment address.
 */
package com.landetro.express.remote.model

data class FiscalCompanyModel(
    val email: String,
    val sno: FiscalSnoType,
    val paymentAddress: String
)
