/*
 * Stand-in for the smart-terminal API ru.garvera.framework.receipt.ReceiptApi (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.receipt;

import android.content.Context;
import ru.garvera.framework.core.Terminal;

public final class ReceiptApi {
    private ReceiptApi() { }

    /** The receipt closed on the terminal under this uuid, or null. */
    public static Receipt getReceipt(Context context, String uuid) { return Terminal.receipts.get(uuid); }
}
