/*
 * Registers a receiver, looks up a channel by a fixed id, clears the preferred decode color space,
 * sets notification colorizing and applies font variation settings to a paint.
 */
package androidx.compose.ui.graphics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

public final class x {
    public static void j(Context data, com.google.android.play.core.appupdate.internal.k_2 receiver, IntentFilter update) {
        // The flags argument is the literal 2, passed with the filter to the three-argument
        // overload.
        data.registerReceiver(receiver, update, 2);
    }

    public static NotificationChannel b(NotificationManager alarmMgr) {
        // Returns null when no channel with that id exists.
        return alarmMgr.getNotificationChannel("pt_silent_sound_channel");
    }

    public static void k(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void g(Notification.Builder wrapped, boolean colorized) {
        wrapped.setColorized(colorized);
    }

    public static void l(Paint contentPadding, String pref) {
        contentPadding.setFontVariationSettings(pref);
    }
}
