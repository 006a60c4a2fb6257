package androidx.camera.view;

/**
 * Stands in for CameraX's PreviewView (not served): the preview stream's states, and the surface provider that its
 * main-thread forwarder {@code a} (shrunk name) hands requests to.
 */
public final class PreviewView {
    public enum StreamState { IDLE, STREAMING }

    public androidx.camera.core.Preview.SurfaceProvider mSurfaceProvider;

    public static final class a {
        public final PreviewView this$0;

        public a(PreviewView view) {
            this$0 = view;
        }
    }
}
