package com.google.android.exoplayer2.scheduler;

/**
 * Stands in for ExoPlayer's RequirementsWatcher under its shrunk name (ExoPlayer is not served): g
 * is its registered network callback, f its requirement flags, a re-checks them (counted here).
 * c_2 is its network callback, whose this$0 is the watcher.
 */
public class a_2 {
    public Object g;
    public int f;
    public int checks;

    public void a() {
        checks++;
    }

    public static class c_2 {
        public final a_2 this$0;

        public c_2(a_2 watcher) {
            this$0 = watcher;
        }
    }
}
