package androidx.compose.ui.unit;

/** Stand-in for Compose's shrunk Dp value (not served): a dimension in dp. */
public final class e_2 {
    public final float value;

    public e_2(float value) {
        this.value = value;
    }
}
