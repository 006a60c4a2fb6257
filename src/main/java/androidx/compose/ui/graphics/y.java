/*
 * Sets justification mode 0 on a static layout builder, gives a notification channel a fixed
 * description, and clears the decoded bitmap config in the options.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.graphics.BitmapFactory;
import android.text.StaticLayout;

public final class y {
    public static void j(StaticLayout.Builder justificationMode) {
        justificationMode.setJustificationMode(0);
    }

    public static void h(NotificationChannel trustedListener) {
        trustedListener.setDescription("A channel to silently update notifications");
    }

    public static void i(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
