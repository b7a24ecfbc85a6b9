/*
 * Stand-in for the smart-terminal API ru.garvera.framework.navigation.NavigationApi (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.navigation;

import android.content.Intent;

public final class NavigationApi {
    private NavigationApi() { }

    /** The sell payment action, the one the app's DeviceInfo looks for: only the terminal system's payment screen handles it. */
    public static Intent createIntentForSellReceiptPayment() {
        return new Intent("garvera.intent.action.payment.SELL");
    }
}
