/*
 * Shared ruble currency formatter for the Russian locale with HALF_EVEN rounding, so 2.125 formats
 * as 2.12 while 2.135 formats as 2.14.
 */
package com.landetro.express.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

internal object DecimalFormatter {

    val defaultLocale = Locale("ru")

    val df: NumberFormat = DecimalFormat.getCurrencyInstance(defaultLocale).apply {
        currency = Currency.getInstance("RUB")
        roundingMode = RoundingMode.HALF_EVEN
    }
}
