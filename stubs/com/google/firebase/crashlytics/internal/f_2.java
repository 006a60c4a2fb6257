package com.google.firebase.crashlytics.internal;

import android.util.Log;

/** Stands in for Crashlytics' logger under its shrunk name f_2 (Crashlytics is not served): c is the default logger, a(level) whether it logs at that level. */
public class f_2 {
    public static final f_2 c = new f_2();

    public boolean a(int level) {
        return Log.isLoggable("FirebaseCrashlytics", level);
    }
}
