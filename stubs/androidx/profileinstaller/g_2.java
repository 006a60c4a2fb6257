package androidx.profileinstaller;

import android.content.Context;
import java.util.concurrent.Executor;

/**
 * Stands in for ProfileInstaller under its shrunk name g_2 (the served one's four-argument writeProfile and its empty
 * diagnostics {@code a} are package-private). There is no ART here to take a profile: {@code b} only counts, on the
 * executor, the writes asked for.
 */
public final class g_2 {
    public static final Object a = new Object();
    public static int writes;

    public static void b(Context context, Executor executor, Object diagnostics, boolean forceWriteProfile) {
        executor.execute(() -> writes++);
    }
}
