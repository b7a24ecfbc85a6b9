/*
 * Lists the supported fiscal device models, each with a display name.
 */
package com.landetro.express.fiscal

enum class Model(val deviceName: String) {
    ATOL_11F("Атол 11Ф"),
    ATOL_15F("Атол 15Ф"),
    SHTRIH_NANO("Штрих-Нано"),
    NONE("NONE")
}
