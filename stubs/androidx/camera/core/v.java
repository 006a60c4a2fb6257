package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stands in for CameraX's CaptureProcessorPipeline under its shrunk name v (CameraX is not served): its lock g and close completer j. */
public class v {
    public final Object g = new Object();
    public CallbackToFutureAdapter.Completer<?> j;
}
