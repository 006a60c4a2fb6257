package androidx.camera.view;

/** Stands in for CameraX's CameraController (CameraX is not served; the camera is a device): the image capture's flash mode it holds. */
public class CameraController {
    private int imageCaptureFlashMode = androidx.camera.core.ImageCapture.FLASH_MODE_OFF;

    public int getImageCaptureFlashMode() {
        return imageCaptureFlashMode;
    }

    public void setImageCaptureFlashMode(int flashMode) {
        imageCaptureFlashMode = flashMode;
    }
}
