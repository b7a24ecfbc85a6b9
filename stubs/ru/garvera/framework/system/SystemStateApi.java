/*
 * Stand-in for the smart-terminal API ru.garvera.framework.system.SystemStateApi (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.system;

import android.content.Context;
import ru.garvera.framework.core.Terminal;

public final class SystemStateApi {
    private SystemStateApi() { }

    /** Null: there is no terminal system to know the session. */
    public static Boolean isSessionOpened(Context context) { return null; }

    public static Long getLastSessionNumber(Context context) { return Terminal.lastSessionNumber; }
}
