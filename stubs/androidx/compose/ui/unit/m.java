package androidx.compose.ui.unit;

/** Stands in for Compose's TextUnitType under its shrunk name m (Compose is not in this build): c is Sp, a compares two types. */
public final class m {
    public static final long c = 1L << 32;

    public static boolean a(long type, long other) {
        return type == other;
    }
}
