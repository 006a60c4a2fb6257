package com.google.android.exoplayer2.util;

/** Stand-in for ExoPlayer's Assertions under its shrunk name a (not served): b checks an argument, f a state. */
public final class a_2 {
    private a_2() {}

    public static void b(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void f(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
