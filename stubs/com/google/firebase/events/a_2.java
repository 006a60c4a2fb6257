package com.google.firebase.events;

/** Stands in for Firebase's Event under its shrunk name (firebase-common is not served): its payload. */
public class a_2<T> {
    public final T payload;

    public a_2(T payload) {
        this.payload = payload;
    }
}
