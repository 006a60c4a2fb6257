package com.google.firebase.firestore.util;

/** Stands in for a Firestore runner under its shrunk name e_2: h is when it last ran a task. */
public class e_2 {
    public long h;
}
