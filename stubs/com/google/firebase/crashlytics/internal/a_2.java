package com.google.firebase.crashlytics.internal;

/** Stands in for Crashlytics' native component under its shrunk name (Crashlytics is not served); only its type is used. */
public interface a_2 {
}
