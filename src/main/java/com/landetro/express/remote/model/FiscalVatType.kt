/*
 * Enumerates the eight constants that FiscalVatModel.vatType can take.
 */
package com.landetro.express.remote.model

enum class FiscalVatType {
    None, Vat0, Vat10, Vat18, Vat110, Vat118, Vat20, Vat120
}
