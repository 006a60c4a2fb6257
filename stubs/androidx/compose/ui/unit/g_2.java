package androidx.compose.ui.unit;

/** Stands in for Compose's DpSize under its shrunk name g_2 (Compose is not in this build): a width and height in dp packed in a long; d is the unspecified size. */
public final class g_2 {
    public static final long d = 0x7fc000007fc00000L;

    /** The width. */
    public static float b(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    /** The height. */
    public static float a(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
