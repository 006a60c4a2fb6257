package androidx.room;

/**
 * Stands in for Room's MultiInstanceInvalidationClient under its shrunk name (the served class is
 * internal to room-runtime): b is the client's invalidation tracker, e the observer it registered;
 * b.c removes an observer from the real tracker, b.a adds one. On connecting, the client registers
 * its callback g under name a with the service f and keeps the client id d.
 */
public class m {
    public final Tracker b;
    public final InvalidationTracker.Observer e;
    public Service f;
    public Object g;
    public String a;
    public int d;

    public m(InvalidationTracker tracker, InvalidationTracker.Observer observer) {
        b = new Tracker(tracker);
        e = observer;
    }

    /** The invalidation service; z3 registers a callback and answers its client id. */
    public interface Service {
        int z3(Object callback, String name) throws android.os.RemoteException;
    }

    public static class Tracker {
        public final InvalidationTracker tracker;

        Tracker(InvalidationTracker tracker) {
            this.tracker = tracker;
        }

        public void c(InvalidationTracker.Observer observer) {
            tracker.removeObserver(observer);
        }

        public void a(InvalidationTracker.Observer observer) {
            tracker.addObserver(observer);
        }
    }
}
