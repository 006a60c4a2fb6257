/*
 * Wraps platform calls that name the notification delegate package, start a magnifier builder for
 * a view and set a render node's vertical pivot.
 */
package androidx.compose.foundation;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.view.View;
import android.widget.Magnifier;

public final class j0 {
    public static void g(NotificationManager notificationDelegate) {
        notificationDelegate.setNotificationDelegate("com.google.android.gms");
    }

    public static Magnifier.Builder d(View magnifier) {
        return new Magnifier.Builder(magnifier);
    }

    public static void f() {
    }

    public static void h(RenderNode renderNode, float scaledFontScale) {
        renderNode.setPivotY(scaledFontScale);
    }
}
