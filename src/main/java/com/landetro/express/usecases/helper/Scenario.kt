/*
 * Enumerates six payment scenarios: full, prepayment, loan and transfer variants.
 */
package com.landetro.express.usecases.helper

enum class Scenario {
    FULL_PAYMENT,
    PREPAYMENT_AND_LOAN,
    PREPAYMENT_100,
    PARTLY_PREPAYMENT,
    LOAN_PAYMENT,
    TRANSFER_TO_LOAN
}
