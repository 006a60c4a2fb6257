package com.google.firebase.firestore.core;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Firestore's client (FirestoreClient) under its shrunk name h_2 (not served; no Firestore backend):
 * {@code b} hands a query to the client and {@code a} stops listening to one (the queries are only remembered);
 * {@code f} is its sync engine, null until set up. */
public class h_2 {
    public final List<p> queries = new ArrayList<>();
    public final List<p> stoppedQueries = new ArrayList<>();
    public SyncEngine f;

    public static void b(h_2 client, p query) {
        client.queries.add(query);
    }

    public static void a(h_2 client, p query) {
        client.stoppedQueries.add(query);
    }
}
