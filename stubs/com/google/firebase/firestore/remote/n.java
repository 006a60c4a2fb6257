package com.google.firebase.firestore.remote;

import io.grpc.ManagedChannel;

/** Stands in for Firestore's gRPC call provider under a shrunk name (Firestore is not served): {@code a(channel)} takes the channel built for it. */
public class n {
    public ManagedChannel channel;

    public void a(ManagedChannel channel) {
        this.channel = channel;
    }
}
