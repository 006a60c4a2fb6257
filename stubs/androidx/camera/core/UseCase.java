package androidx.camera.core;

import android.util.Rational;
import androidx.camera.core.impl.j0;

/**
 * Stand-in for CameraX's UseCase (not served from Maven Central; the camera is a device): its capture type b_2, its
 * config f, crop aspect ratio r and target rotation (z sets it); it is bound to no camera (a), so g and l stay unused.
 */
public abstract class UseCase {
    /** The capture type a use case is for. */
    public enum b_2 { PREVIEW, IMAGE_CAPTURE, VIDEO_CAPTURE, IMAGE_ANALYSIS }

    /** The relative rotation, a. */
    public static class Transform {
        public int a;
    }

    public final j0 f = new j0();
    public Rational r;
    public final Transform l = new Transform();

    /** Sets the target rotation; true when it changed. */
    public boolean z(int rotation) {
        Object old = f.options.put(j0.f, rotation);
        return old == null || (int) old != rotation;
    }

    /** The camera the use case is bound to: none. */
    public Object a() {
        return null;
    }

    /** The rotation relative to [camera]. */
    public int g(Object camera) {
        return 0;
    }
}
