package com.google.firebase.firestore.remote;

/** Stands in for Firestore's RemoteStore (Firestore is not served; no server here): {@code f} whether it may use the network, {@code d()} restarts its streams (counted). */
public class RemoteStore {
    public boolean f;
    public int restarts;

    public void d() {
        restarts++;
    }
}
