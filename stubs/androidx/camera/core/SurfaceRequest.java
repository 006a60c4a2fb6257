package androidx.camera.core;

import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Stands in for CameraX's SurfaceRequest (CameraX is not served; the camera is a device): a provided surface is reported as used, on the executor. */
public class SurfaceRequest {
    /** Hears a request's transformation info (shrunk name). */
    public interface g_2 {
        void a(f_2 transformationInfo);
    }

    /** A request's transformation info (shrunk name): the rotation of the surface in degrees. */
    public static final class f_2 {
        public final int rotationDegrees;

        public f_2(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }
    }

    public void a(Surface surface, Executor executor, Consumer<Object> resultListener) {
        executor.execute(() -> resultListener.accept(surface));
    }
}
