package com.google.firebase.firestore.remote;

import com.google.android.gms.tasks.Task;
import io.grpc.ManagedChannel;
import java.util.function.Supplier;

/** Stands in for Firestore's gRPC call provider under its shrunk name (Firestore is not served): {@code a} the task
 * making its channel, {@code b} makes one, {@code a(channel)} takes the channel built for it. */
public class n {
    public Task<?> a;
    public ManagedChannel channel;
    private final Supplier<ManagedChannel> channelFactory;

    public n() {
        this(null);
    }

    public n(Supplier<ManagedChannel> channelFactory) {
        this.channelFactory = channelFactory;
    }

    public ManagedChannel b() {
        return channelFactory.get();
    }

    public void a(ManagedChannel channel) {
        this.channel = channel;
    }
}
