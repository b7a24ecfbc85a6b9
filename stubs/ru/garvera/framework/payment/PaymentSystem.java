/*
 * Stand-in for the smart-terminal API ru.garvera.framework.payment.PaymentSystem (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.payment;

public class PaymentSystem {
    private final PaymentType paymentType;

    public PaymentSystem(PaymentType paymentType) { this.paymentType = paymentType; }

    public PaymentType getPaymentType() { return paymentType; }
}
