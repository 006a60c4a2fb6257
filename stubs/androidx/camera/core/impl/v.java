package androidx.camera.core.impl;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Stands in for a CameraX observable under its shrunk name v (CameraX is not served; the camera is a device): {@code a} holds its value's future, read with {@code getA()}. */
public class v<T> {
    public final Value<T> a;

    public v(Future<T> future) {
        this.a = new Value<>(future);
    }

    public static final class Value<T> {
        private final Future<T> future;

        Value(Future<T> future) {
            this.future = future;
        }

        public T getA() throws ExecutionException, InterruptedException {
            return future.get();
        }
    }
}
