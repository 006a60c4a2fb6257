package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

/** Stands in for CameraX's FutureChain under a shrunk name (CameraX is not served): {@code a} wraps a future, {@code c} chains an async step. */
public final class d_2<V> extends ForwardingListenableFuture<V> {
    private final ListenableFuture<V> delegate;

    private d_2(ListenableFuture<V> delegate) {
        this.delegate = delegate;
    }

    public static <V> d_2<V> a(ListenableFuture<V> future) {
        return new d_2<>(future);
    }

    public <T> d_2<T> c(AsyncFunction<? super V, T> function, Executor executor) {
        return new d_2<>(Futures.transformAsync(delegate, function, executor));
    }

    @Override
    protected ListenableFuture<V> delegate() {
        return delegate;
    }
}
