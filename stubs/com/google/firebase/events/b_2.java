package com.google.firebase.events;

/** Stands in for Firebase's EventHandler under its shrunk name (firebase-common is not served): {@code a} handles an event. */
public interface b_2<T> {
    void a(a_2<T> event);
}
