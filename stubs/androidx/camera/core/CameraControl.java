package androidx.camera.core;

/** Stands in for CameraX's CameraControl (CameraX is not served; the camera is a device): the failure of an operation on an inactive camera. */
public interface CameraControl {
    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
