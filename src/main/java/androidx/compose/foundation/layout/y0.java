/*
 * Forwards to two platform services: one takes control of a window insets animation and the other
 * reads historical process exit reasons.
 */
package androidx.compose.foundation.layout;

import android.app.ActivityManager;
import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsController;

import java.util.List;

public final class y0 {
    public static void h(WindowInsetsController trustedListener, int service, CancellationSignal request, WindowInsetsAnimationControlListener list) {
        // Passes -1 as the duration and no interpolator; the int argument is the insets type mask.
        trustedListener.controlWindowInsetsAnimation(service, -1L, null, request, list);
    }

    public static List g(ActivityManager manager) {
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
