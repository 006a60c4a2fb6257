package androidx.camera.view;

/** Stands in for CameraX's TextureViewImpl under its shrunk name g0 (CameraX is not served): its surface request h, the request's release future g and the listener l told once the surface is no longer used. */
public class g0 {
    public androidx.camera.core.SurfaceRequest h;
    public com.google.common.util.concurrent.ListenableFuture<?> g;
    public t.a_2 l;
    /** Holds the completer of the wait for the next frame. */
    public final java.util.concurrent.atomic.AtomicReference<androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void>> k = new java.util.concurrent.atomic.AtomicReference<>();
}
