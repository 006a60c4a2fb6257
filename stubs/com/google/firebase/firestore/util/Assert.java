package com.google.firebase.firestore.util;

/** Stands in for Firestore's assertions (not served): {@code hardAssert} (shrunk {@code b}) fails with the message when the condition is false. */
public class Assert {
    public static void hardAssert(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + String.format(message, args));
        }
    }

    /** hardAssert under its shrunk name. */
    public static void b(boolean condition, String message, Object... args) {
        hardAssert(condition, message, args);
    }
}
