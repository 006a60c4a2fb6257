package com.google.firebase.messaging;

/** Stand-in for FirebaseMessaging (firebase-messaging is not served): the messaging component; no messages arrive, and
 * fetching the token ({@code a()}) fails as it does when Play services are unavailable. */
public class FirebaseMessaging {
    public String a() throws java.io.IOException {
        throw new java.io.IOException("SERVICE_NOT_AVAILABLE");
    }

}
