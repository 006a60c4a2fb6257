package com.google.firebase.messaging;

/** Stand-in for FirebaseMessaging (firebase-messaging is not served): the messaging component and its context {@code d};
 * no messages arrive, and fetching the token ({@code a()}) fails as it does when Play services are unavailable. */
public class FirebaseMessaging {
    /** The context it was made with (shrunk name). */
    public final android.content.Context d;

    public FirebaseMessaging() {
        this(null);
    }

    public FirebaseMessaging(android.content.Context context) {
        d = context;
    }

    public String a() throws java.io.IOException {
        throw new java.io.IOException("SERVICE_NOT_AVAILABLE");
    }

}
