/*
 * Maps each payment kind to a fixed Int code.
 */
package com.landetro.express.remote.model

enum class PaymentType(val payment: Int) {
    /**
     * Unknown takes code 0, so the real payment kinds start at 1.
     */
    Unknown(0),
    Cash(1),
    Card(2),
    Certificate(3),
    Prepaid(4),
    Credit(5)
}
