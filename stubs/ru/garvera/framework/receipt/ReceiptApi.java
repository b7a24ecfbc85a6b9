/*
 * Stand-in for the smart-terminal API ru.garvera.framework.receipt.ReceiptApi (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.receipt;

import android.content.Context;

public final class ReceiptApi {
    private ReceiptApi() { }

    /** Null: without the terminal system no receipt is stored on the device. */
    public static Receipt getReceipt(Context context, String uuid) { return null; }
}
