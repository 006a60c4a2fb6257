package com.google.firebase.crashlytics.internal;

/** Stands in for Crashlytics' remote config rollouts listener under its shrunk name d_2 (Crashlytics is not served). */
public class d_2 {
}
