/*
 * Stand-in for the terminal SDK's logger com.tormerix.log.LogUtil (not served by any registry):
 * writes to the Android log under the caller's class name.
 */
package com.tormerix.log;

import android.util.Log;

public final class LogUtil {
    private LogUtil() { }

    public static void si(Class<?> caller, String message) {
        Log.i(caller.getSimpleName(), message);
    }
}
