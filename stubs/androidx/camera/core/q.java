package androidx.camera.core;

import android.content.Context;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.Executor;

/** Stands in for CameraX's setup step under its shrunk name q (CameraX is not served; no camera here): completes the setup at once. */
public class q implements Runnable {
    private final CallbackToFutureAdapter.Completer<Object> completer;

    @SuppressWarnings("unchecked")
    public q(CameraX cameraX, Context context, Executor executor, CallbackToFutureAdapter.Completer<?> completer, long startTimeMs) {
        this.completer = (CallbackToFutureAdapter.Completer<Object>) completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
