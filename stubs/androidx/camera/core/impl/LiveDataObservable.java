package androidx.camera.core.impl;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stands in for CameraX's LiveDataObservable (not served): a_2 wraps an observer, b_2 is a value or an error. */
public final class LiveDataObservable {
    public static final class a_2 {
        public final AtomicBoolean a = new AtomicBoolean(true);
        public final Object b;

        public a_2(Object observer) {
            b = observer;
        }
    }

    public static final class b_2 {
        public final Object a;
        public final Throwable b;

        public b_2(Object value, Throwable error) {
            a = value;
            b = error;
        }
    }
}
