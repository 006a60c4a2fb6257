package com.facebook.appevents.internal;

import android.os.Build;

/** Stands in for the Facebook SDK's AppEventUtility under a shrunk name (not in this build): {@code c()} tells whether this runs on an emulator. */
public final class e_2 {
    public static boolean c() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86") || "google_sdk".equals(Build.PRODUCT);
    }
}
