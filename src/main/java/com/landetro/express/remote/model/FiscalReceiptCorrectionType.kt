/*
 * Direction of a correction receipt, sell or buy, for FiscalReceiptCorrectionModel.
 */
package com.landetro.express.remote.model

enum class FiscalReceiptCorrectionType {
	Sell,
	Buy
}
