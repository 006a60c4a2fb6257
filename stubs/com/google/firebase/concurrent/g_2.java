package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

/** Stands in for Firebase's delegating executor service under its shrunk name (firebase-common is not served): {@code a} is the executor it runs on. */
public class g_2 {
    public final Executor a;

    public g_2(Executor executor) {
        a = executor;
    }
}
