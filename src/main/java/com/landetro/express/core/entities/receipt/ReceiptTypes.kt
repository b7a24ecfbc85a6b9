/*
 * Maps raw values onto receipt enums: a nullable Int onto ReceiptPaymentType by its type code, and
 * a nullable String onto VAT by its vatName.
 */
package com.landetro.express.core.entities.receipt

/**
 * Any value not equal to one of the four listed type codes throws IllegalArgumentException; there
 * is no default.
 */
fun Int?.toCoreReceiptPaymentType(): ReceiptPaymentType =
    when (this) {
        ReceiptPaymentType.CASH.type -> ReceiptPaymentType.CASH
        ReceiptPaymentType.ELECTRON.type -> ReceiptPaymentType.ELECTRON
        ReceiptPaymentType.CREDIT.type -> ReceiptPaymentType.CREDIT
        ReceiptPaymentType.ADVANCE.type -> ReceiptPaymentType.ADVANCE
        else -> throw IllegalArgumentException("Incorrect payment type number: $this")
    }

/**
 * Matching is exact and case-sensitive; null or an unknown name throws IllegalArgumentException.
 */
fun String?.toCoreVat(): VAT =
    when (this) {
        VAT.TAX_NO.vatName -> VAT.TAX_NO
        VAT.TAX_VAT_0.vatName -> VAT.TAX_VAT_0
        VAT.TAX_VAT_10.vatName -> VAT.TAX_VAT_10
        VAT.TAX_VAT_18.vatName -> VAT.TAX_VAT_18
        VAT.TAX_VAT_20.vatName -> VAT.TAX_VAT_20
        VAT.TAX_VAT_110.vatName -> VAT.TAX_VAT_110
        VAT.TAX_VAT_118.vatName -> VAT.TAX_VAT_118
        VAT.TAX_VAT_120.vatName -> VAT.TAX_VAT_120
        else -> throw IllegalArgumentException("Incorrect VAT name: $this")
    }
