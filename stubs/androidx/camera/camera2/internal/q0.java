package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.ArrayList;
import java.util.List;

/** Stands in for CameraX's Camera2CapturePipeline under its shrunk name q0 (CameraX is not served; the camera is a device): the 3A wait holds its completer a; the AE precapture task a_2 reaches the focus-metering control and the pipeline's flag. */
public class q0 {
    public static class e_2 {
        public CallbackToFutureAdapter.Completer<?> a;
    }

    /** The AE precapture task: a is the camera control, b the pipeline whose flag b tells a precapture was triggered. */
    public static class a_2 {
        public final CameraControlImpl a = new CameraControlImpl();
        public final Pipeline b = new Pipeline();
    }

    public static class Pipeline {
        public boolean b;
    }

    /** The camera control: h is its focus-metering control. */
    public static class CameraControlImpl {
        public final FocusMeteringControl h = new FocusMeteringControl(this);
        /** Capture requests submitted to the camera (there is none: they are kept). */
        public final List<CaptureConfig> submitted = new ArrayList<>();

        public void s(List<CaptureConfig> requests) {
            submitted.addAll(requests);
        }
    }

    /** d: whether the camera is active; m: the request template; a: the camera control. */
    public static class FocusMeteringControl {
        public boolean d;
        public int m;
        public final CameraControlImpl a;

        FocusMeteringControl(CameraControlImpl control) {
            a = control;
        }
    }
}
