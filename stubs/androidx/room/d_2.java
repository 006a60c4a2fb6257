package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import java.util.concurrent.Executor;

/**
 * Stands in for Room's AutoCloser under its shrunk name d_2 (internal in the served room-runtime): its auto-close
 * callback {@code c}, lock {@code d}, idle timeout {@code e} (ms), executor {@code f}, reference count {@code g}, time of
 * the last release {@code h} (uptime ms), the open database {@code i} and the close step {@code l}.
 */
public class d_2 {
    public Runnable c;
    public final Object d = new Object();
    public final long e;
    public final Executor f;
    public int g;
    public long h;
    public SQLiteDatabase i;
    public Runnable l;

    public d_2(long autoCloseTimeoutMs, Executor executor) {
        e = autoCloseTimeoutMs;
        f = executor;
    }
}
