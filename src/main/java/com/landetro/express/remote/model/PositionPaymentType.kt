/*
 * Maps each position payment kind to an Int code; unlike ObjectSign, the codes start at 0 and
 * equal each constant's ordinal.
 */
package com.landetro.express.remote.model

enum class PositionPaymentType(val type: Int) {
    Prepayment100(0),
    Prepayment(1),
    PrepaidExpense(2),
    FullCalculation(3),
    PartialSettlementAndCredit(4),
    TransferToCredit(5),
    PaymentOfCredit(6)
}
