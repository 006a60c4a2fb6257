package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;
import androidx.camera.core.impl.i1;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stands in for CameraX's Camera2CameraImpl (CameraX is not served; the camera is a device): mUseCaseAttachState the use-case attach state, debugLog logs, updateCaptureSessionConfig rebuilds the capture session config (no camera: the rebuilds are counted), mState the camera state, F and G reopen the camera, openCaptureSession, resetCaptureSession, closeCamera and finishClose are only recorded; E attaches use cases (kept). */
public class Camera2CameraImpl {
    public final i1 mUseCaseAttachState = new i1();
    public final List<String> log = new ArrayList<>();
    public int sessionConfigUpdates;
    public InternalState mState = InternalState.INITIALIZED;
    /** The reopen calls made, "F" or "G" with their flag. */
    public final List<String> reopens = new ArrayList<>();
    /** The session and device steps taken, in order. */
    public final List<String> steps = new ArrayList<>();
    /** The camera control (c0.kt read it by its shrunk name h), whose use count a use-case step gives back once done. */
    public final t mCameraControlInternal = new t();
    public final e_2 mStateCallback = new e_2(this);
    public CaptureSession mCaptureSession = new CaptureSession();
    public CameraDevice mCameraDevice;
    /** Sessions released but not yet closed. */
    public final Set<CaptureSession> mReleasedCaptureSessions = new HashSet<>();
    /** The use cases handed to E, the attach step (no camera: only kept). */
    public final List<Object> attached = new ArrayList<>();

    /** Attaches the use cases (tryAttachUseCases). */
    public void E(List<?> useCases) {
        attached.addAll(useCases);
    }

    public enum InternalState { INITIALIZED, PENDING_OPEN, OPENING, OPENED, CLOSING, REOPENING, RELEASING, RELEASED }

    /** A use case handed to the camera: its id and class. */
    public static class UseCaseInfo {
        public final String useCaseId;
        public final Class<?> useCaseType;

        public UseCaseInfo(String useCaseId, Class<?> useCaseType) {
            this.useCaseId = useCaseId;
            this.useCaseType = useCaseType;
        }
    }

    public void debugLog(String message) {
        log.add(message);
    }

    public void updateCaptureSessionConfig() {
        sessionConfigUpdates++;
    }

    public void setState(InternalState state) {
        mState = state;
    }

    public void addOrRemoveMeteringRepeatingUseCase() {
        steps.add("meteringRepeating");
    }

    public void updateZslDisabledByUseCaseConfigStatus() {
        steps.add("zsl");
    }

    public void openCaptureSession() {
        steps.add("openCaptureSession");
    }

    public CaptureSession newCaptureSession() {
        return new CaptureSession();
    }

    /** Releases the current capture session (no camera: only recorded). */
    public void resetCaptureSession(boolean abortInFlightCaptures) {
        steps.add("resetCaptureSession");
    }

    public void closeCamera() {
        steps.add("closeCamera");
    }

    public boolean isSessionCloseComplete() {
        return mReleasedCaptureSessions.isEmpty();
    }

    /** Ends the close: the camera is back to INITIALIZED. */
    public void finishClose() {
        steps.add("finishClose");
        setState(InternalState.INITIALIZED);
    }

    /** Opens the camera device, forcing exclusive access. */
    public void F(boolean exclusiveAccess) {
        reopens.add("F " + exclusiveAccess);
    }

    /** Opens the camera device. */
    public void G(boolean abortInFlightCaptures) {
        reopens.add("G " + abortInFlightCaptures);
    }

    /** The camera's state callback (shrunk name e_2): c tells whether the reopen should force exclusive access; mScheduledReopenRunnable the reopen waiting to run. */
    public static class e_2 {
        public final Camera2CameraImpl this$0;
        public boolean forceExclusive;
        public b_2 mScheduledReopenRunnable;

        public e_2(Camera2CameraImpl camera) {
            this$0 = camera;
        }

        public boolean c() {
            return forceExclusive;
        }

        /** Cancels a scheduled reopen; tells whether there was one. */
        public boolean cancelScheduledReopen() {
            if (mScheduledReopenRunnable == null) {
                return false;
            }
            this$0.debugLog("Cancelling scheduled re-open: " + mScheduledReopenRunnable);
            mScheduledReopenRunnable.b = true;
            mScheduledReopenRunnable = null;
            return true;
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
