package com.google.firebase.firestore.local;

import com.google.firebase.firestore.auth.d_2;
import com.google.firebase.firestore.model.i_2;
import com.google.firebase.firestore.model.mutation.MutationBatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Firestore's LocalStore under a shrunk name (Firestore is not served): {@code a} its
 * persistence ({@code k(name, step)} runs a named step), {@code b} its index manager and {@code c}
 * the current user's mutation queue (each started by a posted step; the queue keeps its batches,
 * {@code j()}, and the last stream token, {@code i}), {@code c(user)} switches to that user's queue,
 * {@code f} the local documents view ({@code b(keys)} reads them); {@code j} the targets listened to by id, {@code k} the
 * target ids by target, {@code h} the target cache, and the persistence's reference delegate {@code a.f()}.
 */
public class j_2 {
    public final Persistence a = new Persistence();
    public final Startable b;
    public MutationQueue c;
    public final android.util.SparseArray<c1> j = new android.util.SparseArray<>();
    public final Map<Object, Integer> k = new HashMap<>();
    public final TargetCache h = new TargetCache();
    public final LocalDocumentsView f = new LocalDocumentsView();
    private final Map<d_2, MutationQueue> queues = new HashMap<>();

    public j_2() {
        this(null, null);
    }

    public j_2(Startable indexManager, MutationQueue mutationQueue) {
        b = indexManager != null ? indexManager : new Startable();
        c = mutationQueue != null ? mutationQueue : new MutationQueue();
    }

    public static class TargetCache {
        public final Map<Integer, List<Object>> keys = new HashMap<>();

        public List<Object> c(int targetId) {
            List<Object> held = keys.get(targetId);
            return held == null ? new ArrayList<>() : new ArrayList<>(held);
        }
    }

    /** Keys (o) and targets (k) the delegate was told are no longer referenced. */
    public static class ReferenceDelegate {
        public final List<Object> removedKeys = new ArrayList<>();
        public final List<c1> removedTargets = new ArrayList<>();

        public void o(Object key) {
            removedKeys.add(key);
        }

        public void k(c1 targetData) {
            removedTargets.add(targetData);
        }
    }

    /** The queue of [user]'s pending writes, made when first asked for. */
    public MutationQueue queueOf(d_2 user) {
        MutationQueue queue = queues.get(user);
        if (queue == null) {
            queue = new MutationQueue();
            queues.put(user, queue);
        }
        return queue;
    }

    public void c(d_2 user) {
        c = queueOf(user);
    }

    public static class Startable {
        public boolean started;

        public void start() {
            started = true;
        }
    }

    public static class MutationQueue extends Startable {
        public final List<MutationBatch> batches = new ArrayList<>();
        public Object lastStreamToken;

        public List<MutationBatch> j() {
            return new ArrayList<>(batches);
        }

        public void i(Object streamToken) {
            lastStreamToken = streamToken;
        }
    }

    public static class Persistence {
        public final List<String> steps = new ArrayList<>();
        private final ReferenceDelegate delegate = new ReferenceDelegate();

        public ReferenceDelegate f() {
            return delegate;
        }

        public void k(String name, Runnable step) {
            steps.add(name);
            step.run();
        }
    }

    public static class LocalDocumentsView {
        /** The documents of [keys]; none are stored here, so each reads as missing (null). */
        public Map<String, Object> b(i_2 keys) {
            Map<String, Object> documents = new LinkedHashMap<>();
            for (String key : keys.keys) {
                documents.put(key, null);
            }
            return documents;
        }
    }
}
