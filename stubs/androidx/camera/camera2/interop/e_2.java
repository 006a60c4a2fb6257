package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stands in for CameraX's Camera2CameraControl under its shrunk name (CameraX is not served; the camera is a device): {@code b} takes the completer of its pending options update; with no camera it completes at once. */
public class e_2 {
    public CallbackToFutureAdapter.Completer<?> pending;

    public void b(CallbackToFutureAdapter.Completer<?> completer) {
        pending = completer;
        if (completer != null) {
            completer.set(null);
        }
    }
}
