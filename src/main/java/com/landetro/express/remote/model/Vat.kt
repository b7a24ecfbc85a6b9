/*
 * VAT categories, each with an integer code separate from its ordinal.
 */
package com.landetro.express.remote.model

enum class Vat(val vat:Int) {
    Unknown(0),
    Percent0(1),
    Percent10(2),
    Percent18(3),
    PercentWithoOut(4)
}
