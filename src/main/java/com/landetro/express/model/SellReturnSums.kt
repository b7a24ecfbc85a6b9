/*
 * Holds a return sum and a total; constructor values and every later assignment are passed through
 * roundValue.
 */
package com.landetro.express.model

import com.landetro.express.core.entities.util.roundValue
import java.math.BigDecimal

class SellReturnSums(returnSum: BigDecimal, total: BigDecimal) {
    var returnSum: BigDecimal = returnSum.roundValue()
        set(value) {
            field = value.roundValue()
        }
    var total: BigDecimal = total.roundValue()
        set(value) {
            field = value.roundValue()
        }
}
