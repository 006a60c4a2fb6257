package androidx.camera.lifecycle;

import androidx.camera.core.CameraX;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Stands in for ProcessCameraProvider's step under a shrunk name (CameraX is not served): after the old shutdown, CameraX's initialization, done at once (no camera). */
public final class d_2 implements AsyncFunction<Object, Void> {
    private final CameraX cameraX;

    public d_2(CameraX cameraX) {
        this.cameraX = cameraX;
    }

    @Override
    public ListenableFuture<Void> apply(Object input) {
        return Futures.immediateFuture(null);
    }
}
