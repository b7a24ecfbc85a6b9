/*
 * Enumerates importance levels, each constant carrying a text name in importanceName, with a
 * separate UNKNOWN entry.
 */
package com.landetro.express.core.entities.enums

enum class StatusImportanceEnum (val importanceName: String) {

    /**
     * Стандарт
     */
    STANDARD("Standart"),

    /**
     * Высокая
     */
    HIGH("High"),

    /**
     * Критическая
     */
    CRITICAL("Critical"),

    UNKNOWN("UNKNOWN_ENUM_NAME")
}
