package com.landetro.express.model

import com.landetro.express.core.entities.util.roundValue
import java.math.BigDecimal

class SellReturnSums(returnSum: BigDecimal, total: BigDecimal) {
    /**
     * Rounded on construction and on every assignment, so reads are always rounded.
     */
    var returnSum: BigDecimal = roundValue(returnSum)
        set(value) {
            field = roundValue(value)
        }
    var total: BigDecimal = roundValue(total)
        set(value) {
            field = roundValue(value)
        }
}
