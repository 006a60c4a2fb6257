package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.ExecutionException;

/** Stands in for WorkManager's SettableFuture under its shrunk name (Google Maven only): {@code j(f)} follows another future's result or cancellation. */
public final class a_2 extends AbstractFuture<Object> {
    public boolean j(ListenableFuture<?> future) {
        if (a != null) {
            return false;
        }
        future.addListener(() -> {
            if (future.isCancelled()) {
                cancel(false);
                return;
            }
            try {
                h(future.get());
            } catch (ExecutionException | InterruptedException e) {
                if (a == null) {
                    a = e;
                }
            }
        }, MoreExecutors.directExecutor());
        return true;
    }
}
