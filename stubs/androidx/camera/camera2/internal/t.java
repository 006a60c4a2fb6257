package androidx.camera.camera2.internal;

/**
 * Stands in for a CameraX camera2 class under its shrunk name (CameraX is not served; the camera is a
 * device): {@code t()} is its posted step, here only counted; {@code w} its session capture callbacks;
 * {@code l} its session config holder, whose current options {@code h} {@code e(options)} applies (kept in {@code applied}); {@code h()} gives back one use of the camera control.
 */
public class t {
    public int runs;
    public final a_2 w = new a_2();

    /** The session capture callbacks (shrunk a_2): {@code a} the callbacks, {@code b} the executor of each. */
    public static final class a_2 {
        public final java.util.Set<androidx.camera.core.impl.CameraCaptureCallback> a = new java.util.HashSet<>();
        public final java.util.Map<androidx.camera.core.impl.CameraCaptureCallback, java.util.concurrent.Executor> b = new java.util.HashMap<>();
    }

    public final l_2 l = new l_2();
    public Object applied;

    /** The session config holder (shrunk l_2): {@code h} its current options. */
    public static final class l_2 {
        public Object h;
    }

    public void e(Object options) {
        applied = options;
    }

    /** The use count; h gives one back (decrementUseCount). */
    public int useCount;

    public void h() {
        useCount--;
    }

    public void t() {
        runs++;
    }
}
