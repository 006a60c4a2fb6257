package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stands in for Firestore's Executors under its shrunk name (Firestore is not served): {@code c} the background executor. */
public class d_2 {
    public static final Executor c = Executors.newSingleThreadExecutor();
}
