package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraManager;

/** Stands in for CameraX's CameraManagerCompat under its shrunk name (CameraX is not served; the camera is a device). */
public final class k0 {
    /** Its availability callback wrapper (shrunk a_2): {@code b} is the wrapped callback. */
    public static final class a_2 {
        public final CameraManager.AvailabilityCallback b;

        public a_2(CameraManager.AvailabilityCallback callback) {
            b = callback;
        }
    }
}
