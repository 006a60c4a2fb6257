/*
 * Returns a new, empty picture-in-picture parameters builder on each call.
 */
package androidx.compose.ui.graphics;

import android.app.PictureInPictureParams;

public final class a0 {
    public static PictureInPictureParams.Builder b() {
        return new PictureInPictureParams.Builder();
    }
}
