package com.google.firebase.firestore.local;

/** Stands in for a Firestore local scheduler under its shrunk name (not served): the two threads its posted steps start. */
public class j_2 {
    public final Thread b;
    public final Thread c;

    public j_2(Thread b, Thread c) {
        this.b = b;
        this.c = c;
    }
}
