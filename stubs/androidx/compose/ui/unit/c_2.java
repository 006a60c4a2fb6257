package androidx.compose.ui.unit;

/** Stands in for Compose's Density under its shrunk name c_2 (Compose is not in this build): dp/px conversions and the font scale. */
public class c_2 {
    private final float density;
    private final float fontScale;

    public c_2(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public float getDensity() {
        return density;
    }

    /** The font scale. */
    public float v0() {
        return fontScale;
    }

    /** Dp to px. */
    public float w0(float dp) {
        return dp * density;
    }

    /** Px to dp. */
    public float R(float px) {
        return px / density;
    }
}
