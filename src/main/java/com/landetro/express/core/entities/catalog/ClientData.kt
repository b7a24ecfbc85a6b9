/*
 * Holds a required client name with optional INN and passport strings.
 */
package com.landetro.express.core.entities.catalog

data class ClientData(
    val clientName: String,
    val clientINN: String? = null,
    val passportData: String? = null,
)
