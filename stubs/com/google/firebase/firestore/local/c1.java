package com.google.firebase.firestore.local;

/** Stands in for Firestore's TargetData under its shrunk name c1 (not served): the target a and its id b. */
public class c1 {
    public final Object a;
    public final int b;

    public c1(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
