package androidx.camera.camera2.internal;

import androidx.camera.core.impl.i1;
import java.util.ArrayList;
import java.util.List;

/** Stands in for CameraX's Camera2CameraImpl under its shrunk member names (CameraX is not served; the camera is a device): a is the use-case attach state, q logs, H rebuilds the capture session config (no camera: the rebuilds are counted), e is the camera state, F and G reopen the camera (only recorded); h the camera control, E attaches use cases (kept). */
public class Camera2CameraImpl {
    public final i1 a = new i1();
    public final List<String> log = new ArrayList<>();
    public int sessionConfigUpdates;
    public InternalState e = InternalState.INITIALIZED;
    /** The reopen calls made, "F" or "G" with their flag. */
    public final List<String> reopens = new ArrayList<>();
    /** The camera control (shrunk h), whose use count a use-case step gives back once done. */
    public final t h = new t();
    /** The use cases handed to E, the attach step (no camera: only kept). */
    public final List<Object> attached = new ArrayList<>();

    /** Attaches the use cases (tryAttachUseCases). */
    public void E(List<?> useCases) {
        attached.addAll(useCases);
    }

    public enum InternalState { INITIALIZED, PENDING_OPEN, OPENING, OPENED, CLOSING, REOPENING, RELEASING, RELEASED }

    public void q(String message) {
        log.add(message);
    }

    public void H() {
        sessionConfigUpdates++;
    }

    /** Opens the camera device, forcing exclusive access. */
    public void F(boolean exclusiveAccess) {
        reopens.add("F " + exclusiveAccess);
    }

    /** Opens the camera device. */
    public void G(boolean abortInFlightCaptures) {
        reopens.add("G " + abortInFlightCaptures);
    }

    /** The camera's state callback (shrunk name e_2): c tells whether the reopen should force exclusive access. */
    public static class e_2 {
        public final Camera2CameraImpl this$0;
        public boolean forceExclusive;

        public e_2(Camera2CameraImpl camera) {
            this$0 = camera;
        }

        public boolean c() {
            return forceExclusive;
        }

        /** A scheduled reopen (shrunk name b_2): b tells it was cancelled. */
        public static class b_2 {
            public final e_2 this$1;
            public boolean b;

            public b_2(e_2 callback) {
                this$1 = callback;
            }
        }
    }
}
