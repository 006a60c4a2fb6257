package com.google.firebase;

/** Stands in for FirebaseOptions (firebase-common is not served): {@code b} the application id. */
public class FirebaseOptions {
    public final String b;

    public FirebaseOptions(String applicationId) {
        this.b = applicationId;
    }
}
