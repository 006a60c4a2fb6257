package androidx.camera.core;

import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Stands in for CameraX's SurfaceRequest (CameraX is not served; the camera is a device): a provided surface is reported as used, on the executor; {@code e} is the surface future, {@code b} the resolution. */
public class SurfaceRequest {
    /** The resolution asked for. */
    public final android.util.Size b;

    public SurfaceRequest() {
        this(new android.util.Size(0, 0));
    }

    public SurfaceRequest(android.util.Size resolution) {
        b = resolution;
    }

    /** The surface future; cancelling it tells the camera the request was dropped. */
    public final java.util.concurrent.CompletableFuture<Surface> e = new java.util.concurrent.CompletableFuture<>();

    /** Hears a request's transformation info (shrunk name). */
    public interface g_2 {
        void a(f_2 transformationInfo);
    }

    /** The transformation info of a surface request (shrunk name f_2): no fields are read. */
    public static class f_2 {}

    public void a(Surface surface, Executor executor, Consumer<Object> resultListener) {
        executor.execute(() -> resultListener.accept(surface));
    }
}
