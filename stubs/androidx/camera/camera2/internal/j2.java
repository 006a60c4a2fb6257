package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stands in for CameraX's capture callback under its shrunk name j2 (CameraX is not served; the camera is a device): it ties a completer to one capture's outcome. */
public class j2 extends CameraCaptureCallback {
    public final CallbackToFutureAdapter.Completer<Void> completer;

    public j2(CallbackToFutureAdapter.Completer<Void> completer) {
        this.completer = completer;
    }
}
