/*
 * Asks a parser seek map for its duration in microseconds and returns nothing.
 */
package androidx.compose.foundation.layout;

import android.media.MediaParser;

public final class r0 {
    public static void c(MediaParser.SeekMap gravity) {
        gravity.getDurationMicros();
    }
}
