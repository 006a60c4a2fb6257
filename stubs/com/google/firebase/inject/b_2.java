package com.google.firebase.inject;

/** Stands in for Firebase's Provider under its shrunk name (firebase-components is not served). */
public interface b_2<T> {
    T get();
}
