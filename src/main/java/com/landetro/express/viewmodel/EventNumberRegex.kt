/*
 * Gives a pattern matching S, two digits, a hyphen, then six digits.
 */
package com.landetro.express.viewmodel

private object EventNumberRegex : () -> Regex {
    override fun invoke(): Regex = Regex("S\\d{2}-\\d{6}")
}
