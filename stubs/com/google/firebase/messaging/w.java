package com.google.firebase.messaging;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

/**
 * Stands in for firebase-messaging's shared-preferences queue under its shrunk name (not served):
 * preferences {@code a}, key {@code b}, separator {@code c} and entries {@code d}.
 */
public class w {
    public final SharedPreferences a;
    public final String b;
    public final String c;
    public final ArrayDeque<String> d = new ArrayDeque<>();

    public w(SharedPreferences a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
