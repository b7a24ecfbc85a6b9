/*
 * Enumerates value kinds, each carrying a type name string such as DateTime or ValList.
 */
package com.landetro.express.core.entities.enums

enum class ActionType(val typeName: String) {
    STRING("String"),
    INTEGER("Integer"),
    DECIMAL("Decimal"),
    BOOLEAN("Boolean"),
    DATETIME("DateTime"),
    VALLIST("ValList"),
    SNAPSHOT("Snapshot")
}
