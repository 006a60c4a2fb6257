package androidx.work.impl.utils.futures;

/**
 * Stands in for WorkManager's AbstractFuture (work-runtime is Google Maven only), shrunk members:
 * {@code a} the value (a {@link b_2} once cancelled), {@code h(v)} sets it.
 */
public abstract class AbstractFuture<V> {
    public volatile Object a;

    /** The value of a cancelled future. */
    public static final class b_2 {
        public final boolean a;

        public b_2(boolean wasInterrupted) {
            a = wasInterrupted;
        }
    }

    public boolean h(V value) {
        if (a != null) {
            return false;
        }
        a = value;
        return true;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        if (a != null) {
            return false;
        }
        a = new b_2(mayInterruptIfRunning);
        return true;
    }

    public boolean isCancelled() {
        return a instanceof b_2;
    }

    public boolean isDone() {
        return a != null;
    }
}
