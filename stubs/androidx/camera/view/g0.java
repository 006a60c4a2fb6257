package androidx.camera.view;

/** Stands in for CameraX's TextureViewImpl under its shrunk name g0 (CameraX is not served): its surface request. */
public class g0 {
    public androidx.camera.core.SurfaceRequest h;
    /** Holds the completer of the wait for the next frame. */
    public final java.util.concurrent.atomic.AtomicReference<androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void>> k = new java.util.concurrent.atomic.AtomicReference<>();
}
