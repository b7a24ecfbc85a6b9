/*
 * Stand-in for the smart-terminal API ru.garvera.framework.core.action.event.receipt.receipt_edited.ReceiptClosedEvent (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.core.action.event.receipt.receipt_edited;

import android.os.Bundle;

public class ReceiptClosedEvent {
    private static final String KEY_RECEIPT_UUID = "receiptUuid";
    private final String receiptUuid;

    public ReceiptClosedEvent(String receiptUuid) { this.receiptUuid = receiptUuid; }

    public String getReceiptUuid() { return receiptUuid; }

    public static ReceiptClosedEvent create(Bundle bundle) {
        String uuid = bundle == null ? null : bundle.getString(KEY_RECEIPT_UUID);
        return uuid == null ? null : new ReceiptClosedEvent(uuid);
    }
}
