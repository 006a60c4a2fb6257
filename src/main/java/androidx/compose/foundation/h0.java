/*
 * Forwards single values to platform objects: it seeds a fallback typeface builder with a font
 * family, sets a bubble's desired height, sets a render node's spot shadow color and outline
 * clipping, and sets a magnifier's initial zoom.
 */
package androidx.compose.foundation;

import android.app.Notification;
import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;
import android.widget.Magnifier;

public final class h0 {
    public static Typeface.CustomFallbackBuilder b(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    public static void c(Notification.BubbleMetadata.Builder desiredHeight, int height) {
        desiredHeight.setDesiredHeight(height);
    }

    public static void d(RenderNode spotShadowColor, int color) {
        spotShadowColor.setSpotShadowColor(color);
    }

    public static void e(RenderNode clipToOutline, boolean clip) {
        clipToOutline.setClipToOutline(clip);
    }

    public static void f(Magnifier.Builder initialZoom, float label) {
        initialZoom.setInitialZoom(label);
    }
}
