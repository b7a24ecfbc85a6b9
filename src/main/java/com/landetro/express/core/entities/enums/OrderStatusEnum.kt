/*
 * Order statuses, each with a fixed name string. CREDIT_PAYMENT uses the same string,
 * CreditPayment, as the matching order payment type.
 */
package com.landetro.express.core.entities.enums

enum class OrderStatusEnum(val statusName: String) {
    PAID("Paid"),
    PART_PAID("PartPaid"),
    DELIVERY("Delivery"),
    CREDIT_PAYMENT("CreditPayment"),
    TRANSFER_TO_CREDIT("TransferToCredit"),
    ADVANCE("Advance")

}
