/*
 * Stand-in for the smart-terminal API ru.garvera.framework.receipt.Receipt (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.receipt;

import java.util.List;

public class Receipt {
    public enum Type { SELL, PAYBACK }

    public static class Header {
        private final Type type;
        private final String uuid;
        private final String number;
        private final String clientEmail;
        private final String clientPhone;
        private final String extra;

        public Header(Type type, String uuid, String number, String clientEmail, String clientPhone, String extra) {
            this.type = type;
            this.uuid = uuid;
            this.number = number;
            this.clientEmail = clientEmail;
            this.clientPhone = clientPhone;
            this.extra = extra;
        }

        public Type getType() { return type; }
        public String getUuid() { return uuid; }
        public String getNumber() { return number; }
        public String getClientEmail() { return clientEmail; }
        public String getClientPhone() { return clientPhone; }
        public String getExtra() { return extra; }
    }

    private final Header header;
    private final List<Position> positions;
    private final List<Payment> payments;

    public Receipt(Header header, List<Position> positions, List<Payment> payments) {
        this.header = header;
        this.positions = positions;
        this.payments = payments;
    }

    public Header getHeader() { return header; }
    public List<Position> getPositions() { return positions; }
    public List<Payment> getPayments() { return payments; }
}
