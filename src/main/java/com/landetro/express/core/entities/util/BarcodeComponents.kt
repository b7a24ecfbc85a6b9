/*
 * Value holder for a scanned code: full text, GTIN and serial.
 */
package com.landetro.express.core.entities.util

data class BarcodeComponents(
    val fullBarcode: String,
    val gtin: String,
    val serialNumber: String
)
