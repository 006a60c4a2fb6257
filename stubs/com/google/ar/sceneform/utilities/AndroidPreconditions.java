package com.google.ar.sceneform.utilities;

import android.os.Looper;

/** Stands in for Sceneform's preconditions (not served): {@code a} checks that it runs on the main thread. */
public final class AndroidPreconditions {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the UI thread.");
        }
    }
}
