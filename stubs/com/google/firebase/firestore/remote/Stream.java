package com.google.firebase.firestore.remote;

/** Stands in for Firestore's stream (not served): its states. */
public interface Stream {
    enum State { Initial, Starting, Open, Error, Backoff }
}
