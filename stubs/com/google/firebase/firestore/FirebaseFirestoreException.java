package com.google.firebase.firestore;

/** Stands in for Firestore's FirebaseFirestoreException (Firestore is not served): a failure with its code. */
public class FirebaseFirestoreException extends Exception {
    public enum Code { CANCELLED }

    public final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }
}
