/*
 * Order payment types, each tied to a fixed name string.
 */
package com.landetro.express.core.entities.enums

enum class  OrderPaymentTypeEnum(val paymentTypeName: String) {
    PREPAYMENT("Prepayment"),
    DELIVERY_PAYMENT("DeliveryPayment"),
    CREDIT_PAYMENT("CreditPayment")
}
