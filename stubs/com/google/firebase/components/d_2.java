package com.google.firebase.components;

/** Stands in for Firebase's component factory under its shrunk name d (the served jar has no such name): makes a component from the container. */
public interface d_2<T> {
    T a(r container);
}
