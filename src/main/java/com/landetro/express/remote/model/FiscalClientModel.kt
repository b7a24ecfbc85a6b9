/*
 * Nullable contact and identity fields for the buyer on a fiscal receipt.
 */
package com.landetro.express.remote.model

data class FiscalClientModel(
    val name: String?,
    val email: String?,
    val phone: String?,
    val inn: String?
)
