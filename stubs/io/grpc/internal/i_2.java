package io.grpc.internal;

/** Stands in for a gRPC scheduled task under its shrunk name i_2 (gRPC internals, not in this build): e is its scheduled handle, d its runnable. */
public class i_2 {
    public Handle e;
    public Object d;

    /** A scheduled handle: a its state (c cancelled, b done); a() fires the task. */
    public static class Handle {
        public final State a = new State();
        public int fired;

        public void a() {
            fired++;
        }
    }

    public static class State {
        public boolean c;
        public boolean b;
    }
}
