package androidx.room;

import java.io.Closeable;

/**
 * Stands in for a Room closer under its shrunk name (Room's internals, not public in the served
 * room-runtime): {@code m} is its lock, {@code h} whether it is open, {@code j} the step run when it
 * shuts down and {@code i} the resource it closes.
 */
public class l_2 {
    public final Object m = new Object();
    public boolean h = true;
    public final Step j;
    public Closeable i;

    public interface Step {
        void d();
    }

    public l_2(Step j, Closeable i) {
        this.j = j;
        this.i = i;
    }
}
