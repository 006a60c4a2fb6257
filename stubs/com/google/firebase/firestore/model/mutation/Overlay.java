package com.google.firebase.firestore.model.mutation;

/**
 * Stand-in for Firestore's Overlay (shrunk accessor names kept; Firestore is not served on Maven
 * Central): a pending mutation of one document, with the batch id that wrote it.
 */
public final class Overlay {
    private final int largestBatchId;
    private final String key;
    private final byte[] mutation;

    public Overlay(int largestBatchId, String key, byte[] mutation) {
        this.largestBatchId = largestBatchId;
        this.key = key;
        this.mutation = mutation;
    }

    /** The document key the overlay applies to. */
    public String a() {
        return key;
    }

    public int getLargestBatchId() {
        return largestBatchId;
    }
}
