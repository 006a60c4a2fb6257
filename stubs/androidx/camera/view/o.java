package androidx.camera.view;

import java.util.concurrent.Future;

/** Stands in for CameraX's PreviewStreamStateObserver under its shrunk name o: e is its pending future. */
public abstract class o implements androidx.camera.core.impl.t0<Object> {
    public Future<?> e;

    /** Takes the camera's new state. */
    public abstract void a(Object value);

    /** Sets the preview stream state. */
    public abstract void b(PreviewView.StreamState state);
}
