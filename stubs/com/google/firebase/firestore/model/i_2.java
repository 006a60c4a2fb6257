package com.google.firebase.firestore.model;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/** Stands in for Firestore's sorted set of document keys under a shrunk name (Firestore is not served): {@code c} the empty set, {@code b(key)} a set with the key added. */
public final class i_2 {
    public static final i_2 c = new i_2(new TreeSet<>());
    public final Set<String> keys;

    private i_2(TreeSet<String> keys) {
        this.keys = Collections.unmodifiableSet(keys);
    }

    public i_2 b(String key) {
        TreeSet<String> copy = new TreeSet<>(keys);
        copy.add(key);
        return new i_2(copy);
    }
}
