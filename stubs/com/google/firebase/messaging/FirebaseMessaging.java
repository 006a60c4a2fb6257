package com.google.firebase.messaging;

/** Stand-in for FirebaseMessaging (firebase-messaging is not served): the messaging component; no messages arrive. */
public class FirebaseMessaging {
}
