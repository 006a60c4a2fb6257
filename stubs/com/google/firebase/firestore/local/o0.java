package com.google.firebase.firestore.local;

/** Stands in for Firestore's overlay migration manager under its shrunk name (Firestore is not served): {@code a} its persistence. */
public class o0 {
    public final SQLitePersistence a;

    public o0(SQLitePersistence a) {
        this.a = a;
    }
}
