package androidx.browser.trusted;

/** Stands in for a logger under a shrunk name in a library package (not served): {@code e} the logger set, if any; {@code log} writes a line. */
public class g_2 {
    public static g_2 e;

    public void log(String message) {
    }
}
