package androidx.camera.camera2.internal.compat;

/** Stands in for CameraX's capture session compat under its shrunk name i_2 (CameraX is not served; the camera is a device): c_2 is a state callback wrapper around the app's callback a. */
public class i_2 {
    public static class c_2 {
        public final android.hardware.camera2.CameraCaptureSession.StateCallback a;

        public c_2(android.hardware.camera2.CameraCaptureSession.StateCallback callback) {
            a = callback;
        }
    }
}
