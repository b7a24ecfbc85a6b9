/*
 * Enum of calculation methods, each holding an integer code from 1 to 7 in declaration order.
 */
package com.landetro.express.fiscal

enum class MethodCalculation(val method: Int) {
    Prepayment100(1),
    Prepayment(2),
    Advance(3),
    Full(4),
    PartialCalcAndLoan(5),
    TransferCredit(6),
    LoanPayment(7)
}
