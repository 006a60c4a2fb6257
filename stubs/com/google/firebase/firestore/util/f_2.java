package com.google.firebase.firestore.util;

/** Stand-in for Firestore's shrunk Function (not served): apply maps one value to another. */
public interface f_2 {
    Object apply(Object input);
}
