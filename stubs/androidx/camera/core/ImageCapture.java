package androidx.camera.core;

/** Stands in for CameraX's ImageCapture (CameraX is not served; the camera is a device): a capture request that hands the taken image to its callback. */
public class ImageCapture {
    /** Hears the captured image. */
    public interface ImageCapturedCallback {
        void a(t0 image);
    }

    /** A capture request (shrunk name g_2) and its callback {@code e}. */
    public static final class g_2 {
        public final ImageCapturedCallback e;

        public g_2(ImageCapturedCallback callback) {
            e = callback;
        }
    }
}
