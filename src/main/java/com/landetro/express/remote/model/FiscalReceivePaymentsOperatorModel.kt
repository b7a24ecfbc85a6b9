/*
 * Wraps a list of phone strings as one model value.
 */
package com.landetro.express.remote.model

data class FiscalReceivePaymentsOperatorModel(
    val phones: List<String>
)
