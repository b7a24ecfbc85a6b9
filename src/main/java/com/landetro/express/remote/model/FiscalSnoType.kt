/*
 * Enumerates six FiscalSnoType constants, a closed set of allowed values.
 */
package com.landetro.express.remote.model

enum class FiscalSnoType {
    Osn, UsnIncome, UsnIncomeOutcome, Envd, Eshn, Patent
}
