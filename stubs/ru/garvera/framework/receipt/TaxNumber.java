/*
 * Stand-in for the smart-terminal API ru.garvera.framework.receipt.TaxNumber (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.receipt;

public enum TaxNumber { NO_VAT, VAT_0, VAT_10, VAT_18, VAT_10_110, VAT_18_118 }
