/*
 * Drives a window insets animation and opens a close guard.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.util.CloseGuard;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationController;

public final class u0 {
    public static void d(WindowInsetsAnimationController setInsetsAndAlpha, Insets insets) {
        // Applies the insets at full alpha 1.0 with an animation fraction of 0.0.
        setInsetsAndAlpha.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    public static void c(CloseGuard open) {
        // Passes a fixed string that names the close call expected before the guard is released.
        open.open("response.body().close()");
    }

    public static WindowInsetsAnimation.Bounds b(Insets typeMask, Insets heightMask) {
        return new WindowInsetsAnimation.Bounds(typeMask, heightMask);
    }
}
