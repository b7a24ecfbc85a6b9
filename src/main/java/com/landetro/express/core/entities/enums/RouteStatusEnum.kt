/*
 * Route statuses with fixed names. UNKNOWN's string is upper case, unlike OPEN's and CLOSED's.
 */
package com.landetro.express.core.entities.enums

enum class RouteStatusEnum(val statusName: String) {

    OPEN("Open"),
    CLOSED("Closed"),
    UNKNOWN("UNKNOWN_ENUM_NAME")

}
