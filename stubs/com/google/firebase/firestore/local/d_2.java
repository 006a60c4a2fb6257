package com.google.firebase.firestore.local;

import com.google.firebase.firestore.util.AsyncQueue;
import java.util.function.Supplier;

/**
 * Stands in for Firestore's index backfiller under its shrunk name (not served): {@code g} is the
 * delay between runs, {@code b} the persistence whose {@code j} runs a transaction, {@code a()} one
 * backfill pass, and {@code a_2} the scheduler that reposts it.
 */
public class d_2 {
    public static final long g = 60_000L;

    public interface Transactions {
        Object j(String action, Supplier<?> work);
    }

    public final Transactions b;
    /** Documents each backfill pass writes. */
    public int pending;

    public d_2(Transactions b) {
        this.b = b;
    }

    /** One backfill pass: the number of documents written. */
    public int a() {
        int written = pending;
        pending = 0;
        return written;
    }

    public static class a_2 {
        public final d_2 this$0;
        public final AsyncQueue a;

        public a_2(d_2 backfiller, AsyncQueue queue) {
            this.this$0 = backfiller;
            this.a = queue;
        }
    }
}
