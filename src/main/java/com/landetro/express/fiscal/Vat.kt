package com.landetro.express.fiscal

/**
 * Maps VAT rate options to integer codes starting at 1.
 */
enum class Vat(val vat: Int) {
    Percent18(1),
    Percent10(2),
    Percent0(3),
    Vat18div118(4),
    Vat10div110(5),
    NotSubject(6),
    Percent20(7),
    Vat20div120(8)
}
