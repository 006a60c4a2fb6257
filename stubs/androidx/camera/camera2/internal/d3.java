package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stands in for CameraX's capture session under its shrunk name d3 (CameraX is not served): r completes its start-streaming future. */
public class d3 {
    public CallbackToFutureAdapter.Completer<Object> r;
}
