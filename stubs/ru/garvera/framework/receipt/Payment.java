/*
 * Stand-in for the smart-terminal API ru.garvera.framework.receipt.Payment (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.receipt;

import java.math.BigDecimal;
import ru.garvera.framework.payment.PaymentSystem;

public class Payment {
    private final PaymentSystem paymentSystem;
    private final BigDecimal value;

    public Payment(PaymentSystem paymentSystem, BigDecimal value) {
        this.paymentSystem = paymentSystem;
        this.value = value;
    }

    public PaymentSystem getPaymentSystem() { return paymentSystem; }
    public BigDecimal getValue() { return value; }
}
