/*
 * Stand-in for the smart-terminal API ru.garvera.framework.navigation.NavigationApi (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.navigation;

import android.content.Intent;

public final class NavigationApi {
    private NavigationApi() { }

    /** Only the terminal system's payment screen handles this action. */
    public static Intent createIntentForSellReceiptPayment() {
        return new Intent("garvera.intent.action.receipt.sell.PAYMENT");
    }
}
