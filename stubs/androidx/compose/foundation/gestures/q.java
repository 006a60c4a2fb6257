package androidx.compose.foundation.gestures;

/** Stands in for a Compose foundation class under its shrunk name q: a takes two floats and a packed long. */
public interface q {
    void a(float first, float second, long packed);
}
