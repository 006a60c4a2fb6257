package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stands in for CameraX's Camera2CapturePipeline under its shrunk name q0 (CameraX is not served; the camera is a device): the 3A wait holds its completer a. */
public class q0 {
    public static class e_2 {
        public CallbackToFutureAdapter.Completer<?> a;
    }
}
