/*
 * Payment methods for FiscalPayment, kept apart from the per-item payment kinds.
 */
package com.landetro.express.remote.model

enum class FiscalPaymentType {
	Cash,
	Cashless,
	Prepayment,
	Advance,
	Another
}
