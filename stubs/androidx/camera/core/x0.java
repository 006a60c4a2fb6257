package androidx.camera.core;

import android.util.Log;

/** Stands in for CameraX's Logger under its shrunk name x0. */
public final class x0 {
    /** Logs that the application's executor refused a callback. */
    /** Logs a debug line under the tag. */
    public static void a(String tag) {
        Log.d(tag, tag);
    }

    public static void b(String tag) {
        Log.e(tag, "Application executor rejected executing the callback.");
    }
}
