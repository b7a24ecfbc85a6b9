/*
 * Holds one receipt line item with its name, unit, price, quantity and sum, its payment and item
 * kinds, and VAT. The agent, supplier, user data, customs and country fields default to null, so
 * callers may leave them out.
 */
package com.landetro.express.remote.model

data class FiscalNomenclatureModel(
	val name: String,
	val price: Double,
	val quantity: Double,
	val sum: Double,
	val unit: String,
	val code: String?,
	val paymentType: FiscalNomenclaturePaymentType,
	val nomenclatureType: FiscalNomenclatureType,
	val vat: FiscalVatModel,
	val agent: FiscalAgentModel? = null,
	val supplier: FiscalSupplierModel? = null,
	val userData: String? = null,
	val customsDeclaration: String? = null,
	val countryCode: String? = null
)
