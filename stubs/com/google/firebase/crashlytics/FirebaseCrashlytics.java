// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which needs
// Google's crash-report service: only the members the app calls. It keeps the user id and custom
// keys, and writes log lines and recorded exceptions, with those keys, to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
  private static final String TAG = "FirebaseCrashlytics";
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private final Map<String, String> customKeys = new LinkedHashMap<>();
  private String userId = "";

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public synchronized void setUserId(String identifier) {
    userId = identifier;
  }

  public synchronized void setCustomKey(String key, String value) {
    customKeys.put(key, value);
  }

  public synchronized void setCustomKey(String key, int value) {
    customKeys.put(key, Integer.toString(value));
  }

  public void log(String message) {
    Log.i(TAG, message);
  }

  public synchronized void recordException(Throwable throwable) {
    Log.e(TAG, "user " + userId + " " + customKeys, throwable);
  }
}
