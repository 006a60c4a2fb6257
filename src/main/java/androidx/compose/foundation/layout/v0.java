/*
 * Holds one static method with an empty body, so calling it has no effect.
 */
package androidx.compose.foundation.layout;

public final class v0 {
    public static void d() {
    }
}
