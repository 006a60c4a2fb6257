package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stands in for CameraX's Camera2CapturePipeline (CameraX is not served; the camera is a device): the torch task and the torch control it reaches. */
public class Camera2CapturePipeline {
    public static class TorchTask {
        public final CameraControl mCameraControl = new CameraControl();
    }

    public static class CameraControl {
        public final TorchControl mTorchControl = new TorchControl();
    }

    /** No torch here: a request is answered at once and remembered. */
    public static class TorchControl {
        public boolean torchOn;

        public void enableTorchInternal(CallbackToFutureAdapter.Completer<Void> completer, boolean on) {
            torchOn = on;
            completer.set(null);
        }
    }
}
