/*
 * Enumerates template kinds, each holding its text name in typeName.
 */
package com.landetro.express.core.entities.enums

/**
 * Тип шаблона
 */
enum class TemplateTypeEnum (val typeName: String) {

    DISPATCHER("DispatcherMessage"),
    COMMENT("Comment"),

    UNKNOWN("UNKNOWN_ENUM_NAME")
}
