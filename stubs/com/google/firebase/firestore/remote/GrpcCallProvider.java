package com.google.firebase.firestore.remote;

import com.google.android.gms.tasks.Task;
import io.grpc.ManagedChannel;
import java.util.function.Supplier;

/** Stands in for Firestore's gRPC call provider (Firestore is not served): {@code asyncQueue} the queue its work runs on, {@code a} the task
 * making its channel, {@code b} makes one, {@code a(channel)} takes the channel built for it. */
public class GrpcCallProvider {
    public Task<?> a;
    public ManagedChannel channel;
    public final com.google.firebase.firestore.util.AsyncQueue asyncQueue = new com.google.firebase.firestore.util.AsyncQueue();
    private final Supplier<ManagedChannel> channelFactory;

    public GrpcCallProvider() {
        this(null);
    }

    public GrpcCallProvider(Supplier<ManagedChannel> channelFactory) {
        this.channelFactory = channelFactory;
    }

    public ManagedChannel b() {
        return channelFactory.get();
    }

    public void a(ManagedChannel channel) {
        this.channel = channel;
    }
}
