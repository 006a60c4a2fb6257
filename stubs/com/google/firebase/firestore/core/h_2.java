package com.google.firebase.firestore.core;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Firestore's client under its shrunk name (Firestore is not served): {@code b} hands a query to the client; the queries are kept. */
public class h_2 {
    public final List<p> queries = new ArrayList<>();

    public static void b(h_2 client, p query) {
        client.queries.add(query);
    }
}
