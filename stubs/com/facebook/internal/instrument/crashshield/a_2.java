package com.facebook.internal.instrument.crashshield;

import java.util.HashSet;
import java.util.Set;

/** Stands in for the Facebook SDK's crash shield under its shrunk name a_2 (the SDK's internals are not served here): b tells whether a class (or object) has crashed before, a records its crash. */
public class a_2 {
    private static final Set<Object> crashed = new HashSet<>();

    public static boolean b(Object type) {
        return crashed.contains(type);
    }

    public static void a(Object type, Throwable error) {
        crashed.add(type);
    }
}
