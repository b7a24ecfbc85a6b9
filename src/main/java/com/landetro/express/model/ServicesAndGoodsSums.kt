/*
 * Holds goods and services sums; constructor arguments and every later assignment to goodSum or
 * serviceSum go through roundValue first.
 */
package com.landetro.express.model

import com.landetro.express.core.entities.util.roundValue
import java.math.BigDecimal

class ServicesAndGoodsSums(goods: BigDecimal, services: BigDecimal) {
    var goodSum: BigDecimal = goods.roundValue()
        set(value) {
            field = value.roundValue()
        }
    var serviceSum: BigDecimal = services.roundValue()
        set(value) {
            field = value.roundValue()
        }
}
