/*
 * Defines VAT rates, each paired with the exact vatName string that toCoreVat matches against.
 */
package com.landetro.express.core.entities.receipt

enum class VAT(val vatName: String) {
    TAX_NO("PercentWithoOut"),
    TAX_VAT_0("Percent0"),
    TAX_VAT_10("Percent10"),
    TAX_VAT_18("Percent18"),
    TAX_VAT_20("Percent20"),
    TAX_VAT_110("Percent110"),
    TAX_VAT_118("Percent118"),
    TAX_VAT_120("Percent120")
}
