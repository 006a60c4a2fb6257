package com.google.firebase.perf;

/** Stands in for Firebase Performance's BuildConfig (not served): {@code a} whether the default log source is enforced. */
public final class BuildConfig {
    public static boolean a = false;
}
