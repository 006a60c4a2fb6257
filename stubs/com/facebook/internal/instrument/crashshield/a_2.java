package com.facebook.internal.instrument.crashshield;

import java.util.HashSet;
import java.util.Set;

/** Stands in for the Facebook SDK's crash shield under its shrunk name a_2 (the SDK's internals are not served here): b tells whether a class has crashed before, a records a crash of a class. */
public class a_2 {
    private static final Set<Class<?>> crashed = new HashSet<>();

    public static boolean b(Class<?> type) {
        return crashed.contains(type);
    }

    public static void a(Class<?> type, Throwable error) {
        crashed.add(type);
    }
}
