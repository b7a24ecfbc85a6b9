/*
 * Lists the payment kinds a single receipt line item can carry.
 */
package com.landetro.express.remote.model

enum class FiscalNomenclaturePaymentType {
	FullPrepayment,
	Prepayment,
	FullPayment,
	PartialPayment,
	Credit,
	CreditPayment,
	Advance
}
