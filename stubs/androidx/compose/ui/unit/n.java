package androidx.compose.ui.unit;

/** Stands in for a Compose unit value class under its shrunk name n (Compose is not in this build): a packed value and its default c. */
public final class n {
    public static final long c = 0L;
    public final long a;

    public n(long value) {
        a = value;
    }
}
