package com.google.firebase.firestore.auth;

import java.util.Objects;

/** Stands in for Firestore's User under a shrunk name (Firestore is not served): {@code a} the user's id, null when signed out. */
public final class d_2 {
    public final String a;

    public d_2(String uid) {
        this.a = uid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && Objects.equals(a, ((d_2) other).a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }
}
