package androidx.camera.core;

/** Stands in for CameraX's ImageCapture (CameraX is not served; the camera is a device): the flash modes, the callback interface h.b that adds no members, the in-memory capture callback and its error code, a capture request g_2 that hands the taken image to its callback, and the saved-picture callback that ImageCapture$c wraps. */
public class ImageCapture {
    public static final int ERROR_UNKNOWN = 0;
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    /** Its YUV-to-JPEG processor ({@code B}), capture processor ({@code A}) and the capture pipeline {@code z}, whose {@code e()} flushes it. */
    public androidx.camera.core.internal.j_2 B;
    public Object A;
    public Pipeline z;

    public interface Pipeline {
        void e();
    }

    /** Hears an in-memory capture; onError is its failure. */
    public abstract static class OnImageCapturedCallback {
        public void onError(ImageCaptureException exception) {
        }
    }

    public static class h_2 {
        public interface b_2 {
        }
    }

    /** Hears where a taken picture was saved, or its failure ({@code a}). */
    public interface OnImageSavedCallback {
        void onImageSaved(android.net.Uri savedUri);

        void a(ImageCaptureException exception);
    }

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
