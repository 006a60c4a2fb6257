package androidx.compose.ui.unit;

/** Stands in for Compose's TextUnit under its shrunk name l_2 (Compose is not in this build): a unit type in the high bits and a float value in the low bits of a long. */
public final class l_2 {
    /** The unit type. */
    public static long b(long value) {
        return value & (0xffL << 32);
    }

    /** The value. */
    public static float c(long value) {
        return Float.intBitsToFloat((int) value);
    }
}
