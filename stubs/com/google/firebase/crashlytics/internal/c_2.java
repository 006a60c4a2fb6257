package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

/** Stands in for Crashlytics' deferred native component proxy under its shrunk name (Crashlytics is not served): {@code b} holds the component once provided. */
public class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
