package com.google.firebase.firestore.util;

import android.util.Log;

/** Stands in for Firestore's logger (not served): {@code a} logs a debug line. */
public class Logger {
    /** Logs a warning line. */
    public static void d(String tag, String format, Object... args) {
        Log.w("Firestore", tag + ": " + String.format(format, args));
    }

    /** Whether debug lines are logged. */
    public static boolean c() {
        return Log.isLoggable("Firestore", Log.DEBUG);
    }

    public static void a(String tag, String format, Object... args) {
        Log.d("Firestore", tag + ": " + String.format(format, args));
    }
}
