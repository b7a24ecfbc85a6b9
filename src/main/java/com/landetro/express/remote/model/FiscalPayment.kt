/*
 * One payment amount with its method; correction receipts hold a list of these.
 */
package com.landetro.express.remote.model

data class FiscalPayment(
	val sum: Double,
	val paymentType: FiscalPaymentType
)
