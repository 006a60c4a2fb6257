package androidx.camera.core;

import java.util.concurrent.Executor;

/**
 * Stands in for CameraX's VideoCapture use case (shrunk names): I starts a recording with output
 * options (d_2) and a saved-callback (c_2). No camera is present, so nothing is recorded.
 */
public class VideoCapture {
    public static class d_2 {}

    public interface c_2 {
        /** The recording failed with [error]. */
        default void a(e_2 error) {}
    }

    /** A recording error. */
    public static class e_2 {}

    /** A started recording: its saved-callback b. */
    public static class f_2 {
        public final c_2 b;

        public f_2(c_2 b) {
            this.b = b;
        }
    }

    public void I(d_2 options, Executor executor, c_2 callback) {}

    /** Stops the recording (J): none is running here. */
    public void J() {}
}
