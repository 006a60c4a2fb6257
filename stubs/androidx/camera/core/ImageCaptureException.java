package androidx.camera.core;

/** Stands in for CameraX's ImageCaptureException (CameraX is not served; the camera is a device): a capture failure and its code. */
public class ImageCaptureException extends Exception {
    public final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }
}
