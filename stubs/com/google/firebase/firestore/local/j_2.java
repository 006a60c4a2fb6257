package com.google.firebase.firestore.local;

/** Stands in for a Firestore local scheduler under its shrunk name (not served): the two threads its posted steps start. */
public class j_2 {
    /** The targets being listened to, by target id (j), and the target ids by target (k). */
    public final android.util.SparseArray<c1> j = new android.util.SparseArray<>();
    public final java.util.Map<Object, Integer> k = new java.util.HashMap<>();
    /** The target cache: the document keys each target holds (h). */
    public final TargetCache h = new TargetCache();
    /** The persistence (a) and its reference delegate (f()). */
    public final Persistence a = new Persistence();

    public static class TargetCache {
        public final java.util.Map<Integer, java.util.List<Object>> keys = new java.util.HashMap<>();

        public java.util.List<Object> c(int targetId) {
            java.util.List<Object> held = keys.get(targetId);
            return held == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(held);
        }
    }

    /** Keys (o) and targets (k) the delegate was told are no longer referenced. */
    public static class ReferenceDelegate {
        public final java.util.List<Object> removedKeys = new java.util.ArrayList<>();
        public final java.util.List<c1> removedTargets = new java.util.ArrayList<>();

        public void o(Object key) {
            removedKeys.add(key);
        }

        public void k(c1 targetData) {
            removedTargets.add(targetData);
        }
    }

    public static class Persistence {
        private final ReferenceDelegate delegate = new ReferenceDelegate();

        public ReferenceDelegate f() {
            return delegate;
        }
    }

    public final Thread b;
    public final Thread c;

    public j_2(Thread b, Thread c) {
        this.b = b;
        this.c = c;
    }
}
