package androidx.camera.core;

/** Stands in for CameraX's ImageCapture (CameraX is not served; the camera is a device): the callback interface h.b that adds no members. */
public class ImageCapture {
    public static class h_2 {
        public interface b_2 {
        }
    }
}
