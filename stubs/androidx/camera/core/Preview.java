package androidx.camera.core;

/** Stands in for CameraX's Preview (not served; the camera is a device): the provider a surface request is handed to. */
public final class Preview {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }
}
