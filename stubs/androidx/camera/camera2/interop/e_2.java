package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stands in for CameraX's Camera2CameraControl under a shrunk name (CameraX is not served; the camera is a device): {@code b(completer)} applies the pending capture options, done at once. */
public class e_2 {
    public void b(CallbackToFutureAdapter.Completer<Void> completer) {
        if (completer != null) {
            completer.set(null);
        }
    }
}
