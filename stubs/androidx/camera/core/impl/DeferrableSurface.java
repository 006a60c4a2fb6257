package androidx.camera.core.impl;

import android.util.Log;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for CameraX's DeferrableSurface (CameraX is not served; the camera is a device): its lock {@code a},
 * use count {@code b}, closed flag {@code c}, termination completer {@code d} and future {@code e}; {@code k}
 * counts the surfaces made, {@code l} those in use, {@code f} logs the counts, and
 * {@code a()} closes it.
 */
public class DeferrableSurface {
    public static final AtomicInteger k = new AtomicInteger(0);
    public static final AtomicInteger l = new AtomicInteger(0);

    public final Object a = new Object();
    public int b;
    public boolean c;
    public CallbackToFutureAdapter.Completer<Object> d;
    public Future<?> e;

    public void f(int used, int total, String message) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }

    /** Whether {@code a()} (close) was called. */
    public boolean closed;

    /** Closes the surface. */
    public void a() {
        synchronized (a) {
            closed = true;
        }
    }
}
