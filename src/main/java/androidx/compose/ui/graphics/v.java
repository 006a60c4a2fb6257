/*
 * Creates notification channels and sets a channel description, registers a broadcast receiver,
 * and turns on unbuffered IO detection for a strict mode thread policy.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.StrictMode;

public final class v {
    public static void l(Context receiver, BroadcastReceiver intent, IntentFilter timeout) {
        // The flags argument is the literal 2, passed with the filter to the three-argument
        // overload.
        receiver.registerReceiver(intent, timeout, 2);
    }

    public static void k(NotificationChannel trustedListener) {
        trustedListener.setDescription("Unified-Support Alerts");
    }

    public static void i() {
    }

    public static NotificationChannel d(String trustedListener, String systemVersionName, int parameters) {
        return new NotificationChannel(trustedListener, systemVersionName, parameters);
    }

    public static NotificationChannel c(String name) {
        // Uses a fixed channel id and importance 4; only the display name comes from the caller.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static void m(StrictMode.ThreadPolicy.Builder requestTypeChange) {
        requestTypeChange.detectUnbufferedIo();
    }
}
