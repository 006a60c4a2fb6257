package com.google.firebase.messaging;

/** Stand-in for FirebaseMessaging (firebase-messaging is not served): the messaging component and its context {@code d}; no messages arrive. */
public class FirebaseMessaging {
    /** The context it was made with (shrunk name). */
    public final android.content.Context d;

    public FirebaseMessaging() {
        this(null);
    }

    public FirebaseMessaging(android.content.Context context) {
        d = context;
    }
}
