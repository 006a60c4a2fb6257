package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

/** Stands in for CameraX's API 26 session callback helper under its shrunk name f_2 (CameraX is not served): b tells the callback the session's capture queue is empty. */
public class f_2 {
    public static void b(CameraCaptureSession.StateCallback callback, CameraCaptureSession session) {
        callback.onCaptureQueueEmpty(session);
    }
}
