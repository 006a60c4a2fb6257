/*
 * Hides a notification channel's badge and adds a historic message to a messaging style.
 */
package androidx.compose.ui.graphics;

import android.app.Notification;
import android.app.NotificationChannel;

public final class z {
    public static void j(NotificationChannel trustedListener) {
        trustedListener.setShowBadge(false);
    }

    public static void i(Notification.MessagingStyle $this$addHistoricMessage, Notification.MessagingStyle.Message message) {
        $this$addHistoricMessage.addHistoricMessage(message);
    }
}
