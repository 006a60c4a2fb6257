package com.google.firebase.firestore.core;

/** Stands in for Firestore's OnlineState (Firestore is not served). */
public enum OnlineState { UNKNOWN, ONLINE, OFFLINE }
