/*
 * Payment variants with integer codes. UNKNOWN is 4, not 3, so its code and ordinal differ.
 */
package com.landetro.express.core.entities.enums

enum class PaymentVariants(val variant: Int) {
    CASH(0),
    CARD(1),
    MIXED(2),
    UNKNOWN(4)
}
