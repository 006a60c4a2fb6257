package androidx.camera.view;

/** Stands in for CameraX's SurfaceViewImplementation under its shrunk name b0 (CameraX is not served; the camera is a device): the pending surface-not-in-use callback {@code g}. */
public class b0 {
    public Object g;
}
