/*
 * Holds the order status names as compile-time string constants, each value being its identifier
 * written in PascalCase, so callers can refer to a status without repeating the literal.
 */
package com.landetro.express.usecases.helper

object OrderStatusName {
    const val NEW = "New"
    const val ACCEPTED = "Accepted"
    const val AGREED = "Agreed"
    const val IN_WORK = "InWork"
    const val DONE = "Done"
    const val CLOSE = "Close"
    const val CANCEL = "Cancel"
    const val DONE_WITH_TROUBLE = "DoneWithTrouble"
    const val NOT_DONE = "NotDone"
    const val ON_HARMONIZATION = "OnHarmonization"
    const val ON_REFUND = "OnRefund"
    const val PRE_REFUND = "PreRefund"
    const val ON_THE_APPROVAL_OF = "OnTheApprovalOf"
}
