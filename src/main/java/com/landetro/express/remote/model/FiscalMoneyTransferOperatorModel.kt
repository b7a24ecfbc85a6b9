/*
 * Immutable value holding name, address, phone list and inn, compared field by field.
 */
package com.landetro.express.remote.model

data class FiscalMoneyTransferOperatorModel(
    val name: String,
    val address: String,
    val phones: List<String>,
    val inn: String
)
