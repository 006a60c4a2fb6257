package com.google.firebase.firestore.core;

/** Stands in for Firestore's Query under its shrunk name (Firestore is not served): its path. */
public class p {
    public final String path;

    public p(String path) {
        this.path = path;
    }
}
