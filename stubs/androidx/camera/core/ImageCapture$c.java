package androidx.camera.core;

import android.net.Uri;

/**
 * Stands in for CameraX's ImageCapture$c (CameraX is not served; the camera is a device): the saver callback a
 * takePicture hands its ImageSaver, wrapping the caller's callback {@code val$a}.
 */
public final class ImageCapture$c implements ImageSaver.OnImageSavedCallback {
    public final ImageCapture.OnImageSavedCallback val$a;

    public ImageCapture$c(ImageCapture.OnImageSavedCallback callback) {
        val$a = callback;
    }

    @Override
    public void onImageSaved(Uri savedUri) {
        val$a.onImageSaved(savedUri);
    }

    @Override
    public void onError(ImageSaver.SaveError error, String message, Throwable cause) {
        val$a.a(new ImageCaptureException(error == ImageSaver.SaveError.FILE_IO_FAILED ? 1 : 0, message, cause));
    }
}
