package androidx.compose.ui.geometry;

/** Stands in for Compose's Size under its shrunk name i_2 (Compose is not in this build): a width and height in px packed in a long; d is the unspecified size. */
public final class i_2 {
    public static final long d = 0x7fc000007fc00000L;

    /** The width. */
    public static float d(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    /** The height. */
    public static float b(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
