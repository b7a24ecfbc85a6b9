/*
 * Enumerates where money currently is, each with a status name string; UNKNOWN holds a placeholder
 * name instead.
 */
package com.landetro.express.core.entities.enums

enum class CashBalanceStatusEnum(
    val statusName: String
) {
    MONEY_IN_TRANSIT("MoneyInTransit"),
    MONEY_IN_CASHBOX("MoneyInCashbox"),
    MONEY_IN_TRANSPORT_DEPARTMENT("MoneyInTransportDepartment"),
    UNKNOWN("UNKNOWN_ENUM_NAME")
}
