package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

/** Stands in for CameraX's executors helper (shrunk name a_2; CameraX is not served): the direct executor. */
public final class a_2 {
    public static Executor a() {
        return Runnable::run;
    }
}
