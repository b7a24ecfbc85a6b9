/*
 * Payment types with integer codes. The codes skip 2, so from PREPAYMENT on, number no longer
 * equals ordinal.
 */
package com.landetro.express.core.entities.enums

enum class PaymentTypeEnum(val number: Int) {
    CASH(0),
    ELECTRON(1),
    PREPAYMENT(3),
    POST_PAY(4),
    CREDIT(5)
}
