package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

/** Stands in for CameraX's CameraCaptureSessionCompat (CameraX is not served; the camera is a device): the wrapper that hands session callbacks on to the wrapped callback. */
public class CameraCaptureSessionCompat {
    public static class StateCallbackExecutorWrapper {
        public final CameraCaptureSession.StateCallback mWrappedCallback;

        public StateCallbackExecutorWrapper(CameraCaptureSession.StateCallback callback) {
            mWrappedCallback = callback;
        }
    }
}
