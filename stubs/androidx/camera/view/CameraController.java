package androidx.camera.view;

/**
 * Stands in for CameraX's CameraController (CameraX is not served; the camera is a device): the image capture's flash
 * mode it holds, and its picture taking: a picture taken is an empty file at the asked path, handed to the callback.
 */
public class CameraController {
    private int imageCaptureFlashMode = androidx.camera.core.ImageCapture.FLASH_MODE_OFF;

    public int getImageCaptureFlashMode() {
        return imageCaptureFlashMode;
    }

    public void setImageCaptureFlashMode(int flashMode) {
        imageCaptureFlashMode = flashMode;
    }

    /** Hears of a picture saved. */
    public interface OnImageSaved {
        void onImageSaved(java.io.File file);
    }

    public void takePicture(java.io.File file, OnImageSaved callback) {
        try {
            java.io.File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            file.createNewFile();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        callback.onImageSaved(file);
    }
}
