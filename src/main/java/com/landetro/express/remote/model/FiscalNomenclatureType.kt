/*
 * Lists the kinds of goods, work, services or payments a receipt line item can represent, through
 * FiscalNomenclatureModel's nomenclatureType field.
 */
package com.landetro.express.remote.model

enum class FiscalNomenclatureType {
	Commodity,
	Excise,
	Job,
	Service,
	GamblingBet,
	Lottery,
	LotteryPrize,
	IntellectualActivity,
	Payment,
	AgentComission,
	Composite,
	Another,
	PropertyRight,
	InsurancePremium,
	SalesTax,
	ResortFee,
	GamblingPrize
}
