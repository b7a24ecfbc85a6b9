package com.landetro.express.fiscal

/**
 * Maps payment types to integer codes; codes start at 1, so use type, not ordinal.
 */
enum class PaymentType(val type: Int) {
    Cash(1),
    Electronic(2),
    Advance(3),
    Credit(4),
    CashProvision(5)
}
