package com.google.firebase.firestore.core;

/** Stands in for Firestore's FirestoreClient under a shrunk name (Firestore is not served): {@code f} its sync engine, null until set up. */
public class h_2 {
    public SyncEngine f;
}
