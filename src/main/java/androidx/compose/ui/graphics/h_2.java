/*
 * Wraps platform calls for bubble notifications, the picture-in-picture app op check, render node
 * overlapping rendering and media subsample offsets.
 */
package androidx.compose.ui.graphics;

import android.app.AppOpsManager;
import android.app.Notification;
import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class h_2 {
    public static void g(Notification.Builder allowAssist, Notification.BubbleMetadata m) {
        allowAssist.setBubbleMetadata(m);
    }

    public static void f() {
    }

    public static int a(AppOpsManager appOpsManager, int uid, String packageName) {
        // Returns the app op mode for picture in picture for the given uid and package.
        return appOpsManager.unsafeCheckOpNoThrow("android:picture_in_picture", uid, packageName);
    }

    public static boolean n(RenderNode hasOverlappingRendering) {
        return hasOverlappingRendering.setHasOverlappingRendering(true);
    }

    public static long b(MediaFormat test) {
        // Returns Long.MAX_VALUE when the format has no subsample offset key.
        return test.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }
}
