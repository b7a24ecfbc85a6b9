/*
 * Lists the supported cash register models with display names; NONE means no model chosen.
 */
package com.landetro.express.core.entities.cashregister

enum class CashRegisterType(val deviceName: String) {
    ATOL_11F("Атол 11Ф"),
    ATOL_15F("Атол 15Ф"),
    SHTRIH_NANO("Штрих-Нано"),
    NONE("NONE")
}
