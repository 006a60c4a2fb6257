package androidx.room;

/**
 * Stands in for Room's MultiInstanceInvalidationClient under its shrunk name (the served class is
 * internal to room-runtime): b is the client's invalidation tracker, e the observer it registered;
 * b.c removes an observer from the real tracker.
 */
public class m {
    public final Tracker b;
    public final InvalidationTracker.Observer e;

    public m(InvalidationTracker tracker, InvalidationTracker.Observer observer) {
        b = new Tracker(tracker);
        e = observer;
    }

    public static class Tracker {
        public final InvalidationTracker tracker;

        Tracker(InvalidationTracker tracker) {
            this.tracker = tracker;
        }

        public void c(InvalidationTracker.Observer observer) {
            tracker.removeObserver(observer);
        }
    }
}
