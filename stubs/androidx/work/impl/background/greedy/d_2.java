package androidx.work.impl.background.greedy;

import androidx.work.impl.w;
import java.util.ArrayList;
import java.util.List;

/** Stands in for WorkManager's greedy scheduler time limiter under its shrunk name (Google Maven only): {@code b} launches and stops work. */
public class d_2 {
    public final Launcher b = new Launcher();

    /** Stops work with a reason ({@code c}); the stops are kept. */
    public static class Launcher {
        public final List<String> stopped = new ArrayList<>();

        public void c(w token, int reason) {
            stopped.add(token.workSpecId + " " + reason);
        }
    }
}
