package androidx.camera.view;

/** Stands in for a CameraX view-side interface under its shrunk name w.b (CameraX is not served); it adds no members. */
public class w {
    public interface b_2 {
    }

    /** The display listener's wrapper (c_2): its listener a, run while c is set. */
    public static class c_2 {
        public final java.util.concurrent.atomic.AtomicBoolean c = new java.util.concurrent.atomic.AtomicBoolean(true);
        public final Object a;

        public c_2(Object a) {
            this.a = a;
        }
    }
}
