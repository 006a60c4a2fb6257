/*
 * Sets render node alpha and camera distance, marks a notification action as contextual, and
 * returns the first font of a font family.
 */
package androidx.compose.ui.graphics;

import android.app.Notification;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public final class c_2 {
    public static void e(RenderNode alpha, float bottomRightX) {
        alpha.setAlpha(bottomRightX);
    }

    /**
     * Index 0 is the first font added to the family.
     */
    public static Font b(FontFamily firstFont) {
        return firstFont.getFont(0);
    }

    public static void g(RenderNode cameraDistance, float startY) {
        cameraDistance.setCameraDistance(startY);
    }

    public static void c(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }
}
