/*
 * Part of the smart-terminal API stand-in, not a class of that API: the terminal system that the
 * commands go to. It is there when something on the device handles the terminal's payment-screen
 * intent; it keeps each command it takes and answers on the main thread, as the system would.
 * It also holds what the system knows: the receipts closed on it, its last shift's number and
 * whether its purchaser feature is on.
 */
package ru.garvera.framework.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import ru.garvera.framework.navigation.NavigationApi;
import ru.garvera.framework.receipt.Receipt;

public final class Terminal {
    /** The commands the terminal system has taken, oldest first. */
    public static final List<Object> commands = new CopyOnWriteArrayList<>();

    /** The receipts closed on the terminal, by their uuid. */
    public static final Map<String, Receipt> receipts = new ConcurrentHashMap<>();

    /** The number of the last shift opened on the terminal; null before the first. */
    public static volatile Long lastSessionNumber;

    /** Whether the terminal's purchaser feature is turned on. */
    public static volatile boolean purchaserActive;

    private Terminal() { }

    public static void process(Activity activity, Object command, IntegrationManagerCallback callback) {
        boolean installed = activity.getPackageManager().resolveActivity(
            NavigationApi.createIntentForSellReceiptPayment(), PackageManager.MATCH_DEFAULT_ONLY) != null;
        IntegrationManagerFuture.Result result;
        if (installed) {
            commands.add(command);
            result = new IntegrationManagerFuture.Result(IntegrationManagerFuture.Result.Type.OK, null);
        } else {
            result = new IntegrationManagerFuture.Result(IntegrationManagerFuture.Result.Type.ERROR,
                new IntegrationManagerFuture.Result.Error("No smart-terminal system on this device", -1));
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.run(() -> result));
    }
}
