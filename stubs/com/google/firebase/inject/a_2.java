package com.google.firebase.inject;

/** Stands in for Firebase's Deferred under its shrunk name (firebase-components is not served): its handler {@code a_3} is handed the provider once it is available ({@code e}). */
public interface a_2<T> {
    interface a_3<T> {
        void e(b_2<T> provider);
    }
}
