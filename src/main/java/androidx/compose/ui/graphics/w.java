/*
 * Stores the given color space as the preferred one in the bitmap decode options.
 */
package androidx.compose.ui.graphics;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class w {
    public static void i(BitmapFactory.Options options, ColorSpace trustedListener) {
        options.inPreferredColorSpace = trustedListener;
    }
}
