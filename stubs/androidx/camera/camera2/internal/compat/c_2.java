package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

/** Stands in for CameraX's session callback helper under its shrunk name c_2 (CameraX is not served): a tells the callback a surface of the session is prepared. */
public class c_2 {
    public static void a(CameraCaptureSession.StateCallback callback, CameraCaptureSession session, Surface surface) {
        callback.onSurfacePrepared(session, surface);
    }
}
