package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;

/** Stand-in for Firebase Messaging's registrar (firebase-messaging is not served): a builds the messaging component. */
public class FirebaseMessagingRegistrar {
    public static FirebaseMessaging a(ComponentContainer container) {
        return new FirebaseMessaging();
    }
}
