package com.google.firebase.firestore.auth;

/** Stands in for Firestore's User under its shrunk name (Firestore is not served): a user id. */
public class d_2 {
    public final String a;

    public d_2(String uid) {
        this.a = uid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && java.util.Objects.equals(((d_2) o).a, a);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(a);
    }
}
