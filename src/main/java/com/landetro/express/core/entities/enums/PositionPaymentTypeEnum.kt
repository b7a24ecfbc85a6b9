/*
 * Position payment types, each tied to a fixed type name string.
 */
package com.landetro.express.core.entities.enums

enum class PositionPaymentTypeEnum(val typeName: String) {
    PREPAYMENT_100("Prepayment100"),
    PREPAYMENT("Prepayment"),
    /**
     * ADVANCE, FULL_PAYMENT and LOAD_PAYMENT carry strings unlike their constant names, so match
     * on typeName, not on the enum name.
     */
    ADVANCE("PrepaidExpense"),
    FULL_PAYMENT("FullCalculation"),
    PARTIAL_CALCULATION_AND_CREDIT("PartialSettlementAndCredit"),
    CREDIT_TRANSFER("TransferToCredit"),
    LOAD_PAYMENT("PaymentOfCredit")
}
