package androidx.camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stands in for CameraX's YuvToJpegProcessor under its shrunk name j (CameraX is not served): its lock b, close completer i, closed flag e, images in process f and image writer g. */
public class j_2 {
    public final Object b = new Object();
    public CallbackToFutureAdapter.Completer<?> i;
    /** Whether it was closed ({@code e}), how many images are being processed ({@code f}), and its image writer {@code g}. */
    public boolean e;
    public int f;
    public AutoCloseable g;
}
