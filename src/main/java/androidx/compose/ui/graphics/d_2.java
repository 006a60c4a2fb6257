/*
 * Sets a render node's elevation and whether its drawing is clipped to its bounds.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class d_2 {
    public static void c(RenderNode elevation, float dp) {
        elevation.setElevation(dp);
    }

    public static void d(RenderNode newRelatedNode, boolean found) {
        newRelatedNode.setClipToBounds(found);
    }
}
