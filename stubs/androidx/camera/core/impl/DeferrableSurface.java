package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stands in for CameraX's DeferrableSurface (CameraX is not served; the camera is a device): its lock {@code a}, termination completer {@code d} and close {@code a()}. */
public class DeferrableSurface {
    public final Object a = new Object();
    public CallbackToFutureAdapter.Completer<Object> d;
    /** Whether {@code a()} (close) was called. */
    public boolean closed;

    /** Closes the surface. */
    public void a() {
        synchronized (a) {
            closed = true;
        }
    }
}
