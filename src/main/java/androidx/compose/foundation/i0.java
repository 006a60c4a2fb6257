/*
 * Creates platform objects and sets single properties: a locus id from a string, a new render
 * node, a bubble height resource id, a vertical render node offset and magnifier clipping.
 */
package androidx.compose.foundation;

import android.app.Notification;
import android.content.LocusId;
import android.graphics.RenderNode;
import android.widget.Magnifier;

public final class i0 {
    public static LocusId a(String locusId) {
        return new LocusId(locusId);
    }

    /**
     * Each call returns a new node that carries the debug name Compose.
     */
    public static RenderNode c() {
        return new RenderNode("Compose");
    }

    public static void d() {
    }

    public static void e(Notification.BubbleMetadata.Builder desiredHeightResId, int view) {
        desiredHeightResId.setDesiredHeightResId(view);
    }

    public static void f(RenderNode spotShadowColor, int keyboardHeight) {
        spotShadowColor.offsetTopAndBottom(keyboardHeight);
    }

    public static void h(Magnifier.Builder enabled, boolean clip) {
        enabled.setClippingEnabled(clip);
    }
}
