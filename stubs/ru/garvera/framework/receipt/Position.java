/*
 * Stand-in for the smart-terminal API ru.garvera.framework.receipt.Position (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.receipt;

import java.math.BigDecimal;

public class Position {
    private final String uuid;
    private final String productUuid;
    private final String name;
    private final String measureName;
    private final int measurePrecision;
    private final BigDecimal price;
    private final BigDecimal quantity;
    private final TaxNumber taxNumber;
    private final boolean service;

    private Position(Builder builder) {
        uuid = builder.uuid;
        productUuid = builder.productUuid;
        name = builder.name;
        measureName = builder.measureName;
        measurePrecision = builder.measurePrecision;
        price = builder.price;
        quantity = builder.quantity;
        taxNumber = builder.taxNumber;
        service = builder.service;
    }

    public String getUuid() { return uuid; }
    public String getProductUuid() { return productUuid; }
    public String getName() { return name; }
    public TaxNumber getTaxNumber() { return taxNumber; }
    public BigDecimal getPrice() { return price; }
    public BigDecimal getQuantity() { return quantity; }
    public boolean isService() { return service; }

    public static class Builder {
        private final String uuid;
        private final String productUuid;
        private final String name;
        private final String measureName;
        private final int measurePrecision;
        private final BigDecimal price;
        private final BigDecimal quantity;
        private TaxNumber taxNumber = TaxNumber.NO_VAT;
        private boolean service;

        private Builder(String uuid, String productUuid, String name, String measureName, int measurePrecision, BigDecimal price, BigDecimal quantity) {
            this.uuid = uuid;
            this.productUuid = productUuid;
            this.name = name;
            this.measureName = measureName;
            this.measurePrecision = measurePrecision;
            this.price = price;
            this.quantity = quantity;
        }

        public static Builder newInstance(String uuid, String productUuid, String name, String measureName, int measurePrecision, BigDecimal price, BigDecimal quantity) {
            return new Builder(uuid, productUuid, name, measureName, measurePrecision, price, quantity);
        }

        public Builder setTaxNumber(TaxNumber taxNumber) { this.taxNumber = taxNumber; return this; }
        public Builder toService() { service = true; return this; }
        public Builder toNormal() { service = false; return this; }
        public Position build() { return new Position(this); }
    }
}
