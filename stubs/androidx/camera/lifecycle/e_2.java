package androidx.camera.lifecycle;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.FutureCallback;

/** Stands in for ProcessCameraProvider's callback under a shrunk name (CameraX is not served): CameraX's initialization ends the completer. */
public final class e_2 implements FutureCallback<Void> {
    private final CameraX cameraX;
    private final CallbackToFutureAdapter.Completer<Object> completer;

    public e_2(CameraX cameraX, CallbackToFutureAdapter.Completer<Object> completer) {
        this.cameraX = cameraX;
        this.completer = completer;
    }

    @Override
    public void onSuccess(Void result) {
        completer.set(null);
    }

    @Override
    public void onFailure(Throwable t) {
        completer.setException(t);
    }
}
