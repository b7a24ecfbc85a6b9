/*
 * Groups a supplier's phone list, name and inn as plain strings.
 */
package com.landetro.express.remote.model

data class FiscalSupplierModel(
    val phones: List<String>,
    val name: String,
    val inn: String
)
