package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stands in for CameraX's DeferrableSurface (CameraX is not served; the camera is a device): its lock {@code a} and termination completer {@code d}. */
public class DeferrableSurface {
    public final Object a = new Object();
    public CallbackToFutureAdapter.Completer<Object> d;
}
