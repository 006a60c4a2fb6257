package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.util.AsyncQueue;

/**
 * Stands in for Firestore's abstract stream under its shrunk name (not served): state {@code i},
 * listener {@code m}, the idle timer {@code a_5} scheduled on queue {@code f} with id {@code h}
 * after {@code q} ms, and the stream callback {@code c_2}.
 */
public class a_2 {
    public static final long q = 60_000L;

    public interface Listener {
        /** The stream opened. */
        void e();
    }

    public Stream.State i = Stream.State.Initial;
    public final Listener m;
    public AsyncQueue.DelayedTask a_5;
    public final AsyncQueue f;
    public final AsyncQueue.TimerId h;

    public a_2(Listener m, AsyncQueue f, AsyncQueue.TimerId h) {
        this.m = m;
        this.f = f;
        this.h = h;
    }

    /** Whether the stream has started (it is starting, open or backing off). */
    public boolean d() {
        return i == Stream.State.Starting || i == Stream.State.Open || i == Stream.State.Backoff;
    }

    /** The stream closes into [state]; the [status] it closed with is kept. */
    public void a(Stream.State state, io.grpc.Status status) {
        i = state;
        lastStatus = status;
    }

    public io.grpc.Status lastStatus;

    /** The idle timer fired: an open stream goes back to its initial state. */
    public void b() {
        a_5 = null;
        if (i == Stream.State.Open) {
            i = Stream.State.Initial;
        }
    }

    /** The last message the stream received (e). */
    public Object lastMessage;

    /** A message came in on the open stream. */
    public void e(Object message) {
        lastMessage = message;
    }

    public static class c_2 {
        public final a_2 this$0;

        public c_2(a_2 stream) {
            this.this$0 = stream;
        }
    }
}
