package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Stands in for CameraX's Futures helper (shrunk name g_2; CameraX is not served): passing a result on; {@code a} adds a callback. */
public final class g_2 {
    /** Hands the future's outcome to the callback on the executor. */
    public static <V> void a(ListenableFuture<V> future, com.google.common.util.concurrent.FutureCallback<? super V> callback, Executor executor) {
        com.google.common.util.concurrent.Futures.addCallback(future, callback, executor);
    }

    /** Completes the completer with the future's outcome; cancelling the completer cancels the future only if asked. */
    public static <V> void g(boolean propagateCancellation, ListenableFuture<V> from,
                             CallbackToFutureAdapter.Completer<V> completer, Executor executor) {
        from.addListener(() -> {
            try {
                completer.set(from.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (InterruptedException e) {
                completer.setException(e);
            }
        }, executor);
        if (propagateCancellation) {
            completer.addCancellationListener(() -> from.cancel(true), androidx.camera.core.impl.utils.executor.a_2.a());
        }
    }
}
