package androidx.emoji2.text;

/**
 * Stands in for emoji2's FontRequestEmojiCompatConfig (Google Maven only): its metadata loader
 * {@code a_2}, whose {@code c()} loads the emoji font on the loader's executor.
 */
public class FontRequestEmojiCompatConfig {
    public static class a_2 {
        /** Times the loader ran. */
        public int loads;

        /** Loads the emoji font; no downloadable-font provider is reachable here, so nothing arrives. */
        public void c() {
            loads++;
        }
    }
}
