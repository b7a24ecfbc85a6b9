package com.landetro.express.core.entities.receipt

/**
 * Enum, показывающий способ оплаты
 */
enum class ReceiptPaymentType(val type: Int) {
    CASH(0),
    ELECTRON(1),
    /**
     * The codes skip 2, so from here on ordinal and type differ: ADVANCE has ordinal 2 but type 3.
     */
    ADVANCE(3),
    CREDIT(4)
}
