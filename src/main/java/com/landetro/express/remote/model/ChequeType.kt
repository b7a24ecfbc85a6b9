package com.landetro.express.remote.model

/**
 * Cheque kinds, each with the integer code stored in type.
 */
enum class ChequeType(val type: Int) {
    Unknown(0),
    Sell(1),
    SellReturn(2)
}
