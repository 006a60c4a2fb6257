package androidx.room;

/** Stands in for a Room class under its shrunk name r (not in the served room-runtime): only its type is used, by a task that always throws. */
public class r {
}
