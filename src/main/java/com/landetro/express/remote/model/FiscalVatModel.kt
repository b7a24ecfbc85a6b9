/*
 * Pairs a VAT type with an optional sum that defaults to null.
 */
package com.landetro.express.remote.model

data class FiscalVatModel(
    val vatType: FiscalVatType,
    val sum: Double? = null
)
