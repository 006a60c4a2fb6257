package androidx.compose.ui.geometry;

/** Stands in for Compose's Size factory under its shrunk name j_2 (Compose is not in this build): packs a width and height. */
public final class j_2 {
    public static long a(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
