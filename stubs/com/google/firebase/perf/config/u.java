package com.google.firebase.perf.config;

import android.content.SharedPreferences;

/** Stands in for Firebase Performance's device cache under its shrunk name u (not served): {@code a} its preferences, once opened. */
public class u {
    public SharedPreferences a;
}
