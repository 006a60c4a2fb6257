package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.auth.d_2;
import com.google.firebase.firestore.local.j_2;
import com.google.firebase.firestore.remote.RemoteStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Firestore's SyncEngine (Firestore is not served): {@code a_5} its local store,
 * {@code b} its remote store, {@code m} the current user, {@code k} the tasks waiting for pending
 * writes by batch, {@code h(changes, event)} emits changed documents (the last kept in {@code emitted}).
 */
public class SyncEngine {
    public final j_2 a_5;
    public final RemoteStore b;
    public d_2 m;
    public final Map<Integer, List<TaskCompletionSource<Void>>> k = new HashMap<>();
    public Map<String, Object> emitted;

    public SyncEngine(j_2 localStore, RemoteStore remoteStore, d_2 user) {
        a_5 = localStore;
        b = remoteStore;
        m = user;
    }

    public void h(Map<String, Object> changes, Object remoteEvent) {
        emitted = changes;
    }
}
