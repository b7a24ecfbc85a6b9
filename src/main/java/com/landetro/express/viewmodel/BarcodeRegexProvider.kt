/*
 * Supplies a whole-string pattern: four word characters, hyphen, six digits, colon, fifteen
 * digits.
 */
package com.landetro.express.viewmodel

import kotlin.text.Regex

internal object BarcodeRegexProvider : () -> Regex {
    override fun invoke(): Regex = Regex("^\\w{4}-\\d{6}:\\d{15}$")
}
