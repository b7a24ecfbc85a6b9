/*
 * Stand-in for the smart-terminal API ru.garvera.framework.payment.PaymentType (not served by any registry): a plain stand-in of the
 * calls the app makes, answering as a device with no smart-terminal system does.
 */
package ru.garvera.framework.payment;

public enum PaymentType { CASH, ELECTRON, UNKNOWN }
