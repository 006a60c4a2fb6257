/*
 * Reads an integer under a key the caller names from a media format, returning 0 when the key is
 * absent, and starts a font builder from a file descriptor.
 */
package androidx.compose.foundation;

import android.graphics.fonts.Font;
import android.media.MediaFormat;
import android.os.ParcelFileDescriptor;

public final class k0 {
    public static int a(MediaFormat widthForScaling, String heightForScaling) {
        return widthForScaling.getInteger(heightForScaling, 0);
    }

    public static Font.Builder e(ParcelFileDescriptor input) {
        return new Font.Builder(input);
    }
}
