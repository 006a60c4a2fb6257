package androidx.camera.core.impl;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stands in for CameraX's LiveDataObservable (not served): {@code a} holds the latest result
 * ({@code b_2}, a value or an error); {@code a_2} wraps an observer of it.
 */
public final class LiveDataObservable<T> {
    public final MutableLiveData<b_2<T>> a = new MutableLiveData<>();

    /** Wraps an observer; while {@code a} is set, results reach {@code b} when it is a LiveData observer. */
    public static final class a_2 implements Observer<Object> {
        public final AtomicBoolean a = new AtomicBoolean(true);
        public final Object b;

        public a_2(Object observer) {
            b = observer;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onChanged(Object result) {
            if (a.get() && b instanceof Observer) {
                ((Observer<Object>) b).onChanged(result);
            }
        }
    }

    public static final class b_2<T> {
        public final T a;
        public final Throwable b;

        public b_2(T value, Throwable error) {
            a = value;
            b = error;
        }
    }
}
