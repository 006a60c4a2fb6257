package com.google.firebase.firestore;

/** Stands in for a Firestore reference under its shrunk name f (Firestore is not served); only its type is used. */
public class f_2 {
}
