/*
 * Stand-in for the smart-terminal API ru.garvera.framework.receipt.Purchaser (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.receipt;

public class Purchaser {
    private final String name;
    private final String documentNumber;
    private final PurchaserType type;

    public Purchaser(String name, String documentNumber, PurchaserType type) {
        this.name = name;
        this.documentNumber = documentNumber;
        this.type = type;
    }

    public String getName() { return name; }
    public String getDocumentNumber() { return documentNumber; }
    public PurchaserType getType() { return type; }
}
