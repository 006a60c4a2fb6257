package com.google.firebase.firestore.core;

/** Stands in for Firestore's query under its shrunk name p (not served): the path it reads. */
public class p {
    public final String path;

    public p(String path) {
        this.path = path;
    }
}
