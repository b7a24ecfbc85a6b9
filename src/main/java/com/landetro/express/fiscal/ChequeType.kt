/*
 * Receipt kinds, each with an integer code: SELL is 1, SELL_RETURN is 2.
 */
package com.landetro.express.fiscal

enum class ChequeType(val type: Int) {
	SELL(1),
	SELL_RETURN(2)
}
