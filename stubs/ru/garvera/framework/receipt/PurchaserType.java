/*
 * Stand-in for the smart-terminal API ru.garvera.framework.receipt.PurchaserType (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.receipt;

public enum PurchaserType { NATURAL_PERSON, LEGAL_ENTITY }
