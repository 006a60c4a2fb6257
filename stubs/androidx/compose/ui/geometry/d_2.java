package androidx.compose.ui.geometry;

/** Stands in for a Compose geometry class under its shrunk name d_2: c is its zero packed value (Offset.Zero). */
public final class d_2 {
    public static final long c = 0L;
}
