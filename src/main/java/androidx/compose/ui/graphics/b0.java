/*
 * Wraps platform calls: it converts milliseconds to a file time without returning it, deletes the
 * notification channel with id social_sound, and clips a canvas to the area outside a path.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.Path;

import java.nio.file.attribute.FileTime;

public final class b0 {
    public static void e() {
    }

    public static void f(long lastLogTimeMillis) {
        FileTime.fromMillis(lastLogTimeMillis);
    }

    public static void g(NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel("social_sound");
    }

    public static void h(Canvas existingCheckpoints, Path length) {
        existingCheckpoints.clipOutPath(length);
    }
}
