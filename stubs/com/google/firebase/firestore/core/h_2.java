package com.google.firebase.firestore.core;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Firestore's client (FirestoreClient) under its shrunk name h_2 (not served; no Firestore backend):
 * {@code a} stops listening to a query, which is only remembered; {@code f} is its sync engine, null until set up. */
public class h_2 {
    public final List<p> stoppedQueries = new ArrayList<>();
    public SyncEngine f;

    public static void a(h_2 client, p query) {
        client.stoppedQueries.add(query);
    }
}
