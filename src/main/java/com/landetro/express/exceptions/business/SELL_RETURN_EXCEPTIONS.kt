/*
 * Distinct integer codes held as constants; the binary literals give 0, 1, 2 and -1.
 */
package com.landetro.express.exceptions.business

object SELL_RETURN_EXCEPTIONS {
    const val UNKNOWN_ORDER_ID = 0
    const val UNKNOWN_EVENT_ID = 0b1
    const val TOO_MUTCH_PAYMENTS = 0b10

    const val UNKNOWN_ERROR = -0b1
}
