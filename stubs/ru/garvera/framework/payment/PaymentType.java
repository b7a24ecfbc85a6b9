/*
 * Stand-in for the smart-terminal API ru.garvera.framework.payment.PaymentType (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.payment;

public enum PaymentType { CASH, ELECTRON, UNKNOWN }
