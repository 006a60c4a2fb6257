package androidx.camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stands in for CameraX's YuvToJpegProcessor under its shrunk name j (CameraX is not served): its lock b and close completer i. */
public class j_2 {
    public final Object b = new Object();
    public CallbackToFutureAdapter.Completer<?> i;
}
